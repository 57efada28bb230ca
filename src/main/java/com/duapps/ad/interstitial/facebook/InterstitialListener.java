/*
 * Every callback passes the NativeAd it concerns, so one listener can tell several ads apart;
 * onAdLoaded and onAdError report the load, and the other four report what happens while the ad
 * shows.
 */
package com.duapps.ad.interstitial.facebook;

import com.duapps.ad.AdError;
import com.duapps.ad.entity.strategy.NativeAd;

/**
 * Told by FacebookInterstitialWrapper of its interstitial's load result and of its shows.
 */
public interface InterstitialListener {

    void onAdLoaded(NativeAd ad);

    void onAdError(NativeAd ad, AdError error);

    void onAdClicked(NativeAd ad);

    void onAdImpression(NativeAd ad);

    void onAdDisplayed(NativeAd ad);

    void onAdDismissed(NativeAd ad);
}

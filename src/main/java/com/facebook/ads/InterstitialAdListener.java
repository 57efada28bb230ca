package com.facebook.ads;

/**
 * Adds interstitial display and dismissal callbacks to AdListener.
 */
public interface InterstitialAdListener extends AdListener {

    /**
     * Invoked when the interstitial ad has been displayed.
     */
    void onInterstitialDisplayed(android.support.v4.b.h ad);

    /**
     * Invoked when the interstitial ad has been dismissed.
     */
    void onInterstitialDismissed(android.support.v4.b.h ad);
}

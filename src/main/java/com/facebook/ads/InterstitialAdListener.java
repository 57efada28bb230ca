package com.facebook.ads;

/**
 * Adds interstitial display and dismissal callbacks to AdListener.
 */
public interface InterstitialAdListener extends AdListener {

    /**
     * Invoked when the interstitial ad has been displayed.
     */
    void onInterstitialDisplayed(Ad ad);

    /**
     * Invoked when the interstitial ad has been dismissed.
     */
    void onInterstitialDismissed(Ad ad);
}

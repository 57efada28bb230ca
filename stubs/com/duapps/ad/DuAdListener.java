package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's native ad listener.
 */
public interface DuAdListener {

    void onAdLoaded(DuNativeAd ad);

    void onClick(DuNativeAd ad);

    void onError(DuNativeAd ad, AdError error);
}

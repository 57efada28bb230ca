package com.duapps.ad.banner;

/**
 * Stand-in for the DU ad SDK's banner listener.
 */
public interface BannerListener {

    void onAdLoaded();

    void onError(String error);
}

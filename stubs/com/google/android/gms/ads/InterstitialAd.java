package com.google.android.gms.ads;

import android.content.Context;

import standin.AdServer;

/**
 * Stand-in for the AdMob SDK's interstitial. loadAd asks standin.AdServer whether the ad unit
 * fills and answers on the main looper; show() opens no screen: it reports opened, then closed.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No unit id check here; the real InterstitialAd throws IllegalStateException when loadAd
     * comes before its ad unit id is set.
     */
    public void loadAd(AdRequest request) {
        AdServer.answer(adUnitId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdRequest.NO_FILL));
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}

package com.facebook.ads;

import android.content.Context;

import standin.AdServer;

/**
 * Stand-in for the Facebook ad SDK's interstitial. loadAd() asks standin.AdServer whether the
 * placement fills and answers on the main looper; show() opens no screen: it reports displayed,
 * the impression, then dismissed.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.answer(placementId, () -> {
            if (!destroyed) {
                loaded = true;
                listener.onAdLoaded(this);
            }
        }, () -> {
            if (!destroyed) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; answers whether it did. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}

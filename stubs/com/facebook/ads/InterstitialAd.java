package com.facebook.ads;

import android.content.Context;
import android.support.v4.b.h;

import standin.AdServer;

/**
 * Stand-in for the Facebook ad SDK's interstitial. a() asks standin.AdServer whether the
 * placement fills and answers on the main looper; d() opens no screen: it reports displayed,
 * the impression, then dismissed.
 */
public class InterstitialAd implements h {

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

    /** Loads. */
    public void a() {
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

    /** Destroys. */
    public void b() {
        destroyed = true;
        loaded = false;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean c() {
        return loaded;
    }

    /** Shows the loaded ad; answers whether it did. */
    public boolean d() {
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

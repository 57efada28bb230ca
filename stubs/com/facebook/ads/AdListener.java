package com.facebook.ads;

import android.support.v4.b.h;

/**
 * Stand-in for the Facebook ad SDK's ad listener.
 */
public interface AdListener {

    void onError(h ad, AdError error);

    void onAdLoaded(h ad);

    void onAdClicked(h ad);

    void onLoggingImpression(h ad);
}

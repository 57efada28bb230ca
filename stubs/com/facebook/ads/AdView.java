package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdServer;

/**
 * Stand-in for the Facebook ad SDK's banner view. loadAd() asks standin.AdServer whether the
 * placement fills and answers onAdLoaded or onError on the main looper; it draws no ad.
 */
public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.answer(placementId, () -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_FILL));
    }
}

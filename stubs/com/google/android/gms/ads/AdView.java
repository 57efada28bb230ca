package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdServer;

/**
 * Stand-in for the AdMob SDK's banner view. loadAd asks standin.AdServer whether the ad unit
 * fills and answers onAdLoaded or onAdFailedToLoad with a no-fill code on the main looper; it
 * draws no ad.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is checked here; the real AdView throws IllegalStateException when loadAd comes
     * before the ad size or unit id is set.
     */
    public void loadAd(AdRequest request) {
        AdServer.answer(adUnitId, () -> listener.onAdLoaded(), () -> listener.onAdFailedToLoad(AdRequest.NO_FILL));
    }
}

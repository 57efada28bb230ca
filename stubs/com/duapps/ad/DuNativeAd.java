package com.duapps.ad;

import android.content.Context;

import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.AdDataNativeAd;
import com.duapps.ad.entity.strategy.NativeAd;

import standin.AdServer;

/**
 * Stand-in for the DU ad SDK's native ad. load() asks standin.AdServer for the pid (as text):
 * the first ad served answers onAdLoaded, else onError with a no-fill AdError, on the main looper.
 */
public class DuNativeAd {

    private final Context context;
    private final int pid;
    private DuAdListener listener;
    private NativeAd realSource;

    public DuNativeAd(Context context, int pid) {
        this.context = context;
        this.pid = pid;
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Object[] ads = AdServer.ads(String.valueOf(pid));
        final AdData data = ads != null && ads.length > 0 ? (AdData) ads[0] : null;
        AdServer.answer(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    realSource = new AdDataNativeAd(context, data, null, "native");
                }
                if (listener == null) {
                    return;
                }
                if (data != null) {
                    listener.onAdLoaded(DuNativeAd.this);
                } else {
                    listener.onError(DuNativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "no fill"));
                }
            }
        });
    }

    /** The loaded ad, or null before one loads. */
    public NativeAd getRealSource() {
        return realSource;
    }
}

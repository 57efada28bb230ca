package com.duapps.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdServer;

/**
 * Stand-in for the DU ad SDK's banner view. load() asks standin.AdServer for the pid (as text)
 * and answers onAdLoaded or onError on the main looper; it draws no ad, so the styles are unused.
 */
public class BannerAdView extends FrameLayout {

    private final int pid;
    private final BannerListener listener;

    public BannerAdView(Context context, int pid, int option, BannerListener listener) {
        super(context);
        this.pid = pid;
        this.listener = listener;
    }

    public void setBgStyle(BannerStyle style) {
    }

    public void setCloseStyle(BannerCloseStyle style) {
    }

    public void load() {
        AdServer.answer(String.valueOf(pid), () -> listener.onAdLoaded(), () -> listener.onError("no fill"));
    }
}

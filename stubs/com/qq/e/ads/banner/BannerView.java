package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.AdServer;

/**
 * Stand-in for the QQ ad SDK's banner view. loadAD asks standin.AdServer whether the posId fills
 * and answers onADReceiv or onNoAD on the main looper; it draws no ad and never refreshes.
 */
public class BannerView extends FrameLayout {

    private static final int NO_AD = 501;

    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    /** The stand-in loads only when asked, so the refresh interval is unused. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdServer.answer(posId, () -> listener.onADReceiv(), () -> listener.onNoAD(NO_AD));
    }
}

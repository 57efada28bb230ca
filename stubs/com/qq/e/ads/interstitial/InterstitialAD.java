package com.qq.e.ads.interstitial;

import android.app.Activity;

import standin.AdServer;

/**
 * Stand-in for the QQ ad SDK's interstitial. loadAD asks standin.AdServer whether the posId fills
 * and answers onADReceive or onNoAD on the main looper; show opens no screen: the shown ad
 * reports closed on the main looper, as a user closes it later.
 */
public class InterstitialAD {

    private static final int NO_AD = 501;

    private final String posId;
    private AbstractInterstitialADListener listener;
    private boolean loaded;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdServer.answer(posId, () -> {
            loaded = true;
            listener.onADReceive();
        }, () -> listener.onNoAD(NO_AD));
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdServer.answer(() -> listener.onADClosed());
    }
}

/*
 * load() answers from standin.AdServer, and show() opens nothing, unlike the DU SDK's
 * interstitial, where show() is what displays the loaded ad.
 */
package com.duapps.ad;

import android.content.Context;

import standin.AdServer;

/**
 * Stand-in for the DU ad SDK's interstitial. load() asks standin.AdServer for the pid (as text)
 * and answers onAdReceive or onAdFail with a no-fill code on the main looper; show opens no
 * screen.
 */
public class InterstitialAd {

    public enum Type {
        SCREEN
    }

    private final int pid;
    private AbsInterstitialListener listener;

    public InterstitialAd(Context context, int pid, Type type) {
        this.pid = pid;
    }

    public void setInterstitialListener(AbsInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdServer.answer(String.valueOf(pid), () -> listener.onAdReceive(),
                () -> listener.onAdFail(AdError.NO_FILL_ERROR_CODE));
    }

    /** Opens no screen. */
    public void show() {
    }
}

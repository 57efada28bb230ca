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
        final boolean fills = AdServer.ads(String.valueOf(pid)) != null;
        AdServer.answer(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fills) {
                    listener.onAdReceive();
                } else {
                    listener.onAdFail(AdError.NO_FILL_ERROR_CODE);
                }
            }
        });
    }

    /** Opens no screen. */
    public void show() {
    }
}

package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.AdServer;

/**
 * Stand-in for the QQ ad SDK's splash ad. It loads at once, asking standin.AdServer whether the
 * posId fills, and answers on the main looper: onADPresent, onADExposure and onADDismissed, or
 * onNoAD. It draws nothing in the container.
 */
public class SplashAD {

    private static final int NO_AD = 501;

    /**
     * fetchDelay is ignored and onADTick never fires here, while the real splash calls onADTick as
     * it counts down.
     */
    public SplashAD(Activity activity, ViewGroup container, View skipView, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        AdServer.answer(posId, () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        }, () -> listener.onNoAD(NO_AD));
    }
}

package com.qq.e.ads.splash;

/**
 * Stand-in for the QQ ad SDK's splash listener.
 */
public interface SplashADListener {

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADDismissed();

    void onNoAD(int errorCode);
}

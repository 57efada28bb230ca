package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's interstitial listener.
 */
public abstract class AbsInterstitialListener {

    public abstract void onAdReceive();

    public abstract void onAdFail(int errorCode);
}

package com.qq.e.ads.banner;

/**
 * Stand-in for the QQ ad SDK's banner listener.
 */
public abstract class AbstractBannerADListener {

    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();
}

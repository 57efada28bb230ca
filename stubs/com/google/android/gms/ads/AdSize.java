package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad size: BANNER is the 320 x 50 dp banner.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    /** Width and height in dp. */
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

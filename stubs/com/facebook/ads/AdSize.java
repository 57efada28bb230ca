package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's ad size: BANNER_HEIGHT_50 is the 50 dp banner.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

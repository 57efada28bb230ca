package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's ad size: b is the 50 dp banner.
 */
public class AdSize {

    public static final AdSize b = new AdSize(50);

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

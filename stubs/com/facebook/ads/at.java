package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's image: b() its width and c() its height in dp; nothing
 * downloads.
 */
public class at {

    private final int width;
    private final int height;

    public at(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int b() {
        return width;
    }

    public int c() {
        return height;
    }
}

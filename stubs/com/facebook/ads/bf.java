package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's video autoplay settings: a autoplays while the renderer
 * allows it, b always; any other value never.
 */
public final class bf {

    public static final int a = 1;

    public static final int b = 2;

    private bf() {
    }
}

package com.facebook.ads;

/**
 * Stand-in for the Facebook ad SDK's video autoplay settings: DEFAULT autoplays while the
 * renderer allows it, ON always; any other value never.
 */
public final class VideoAutoplayBehavior {

    public static final int DEFAULT = 1;

    public static final int ON = 2;

    private VideoAutoplayBehavior() {
    }
}

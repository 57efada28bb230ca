package com.facebook.ads.internal.view.c.c;

/**
 * Stand-in for the Facebook ad SDK's video states: a, a video is set; g, the view was given no
 * video.
 */
public enum j {
    a,
    g
}

package com.facebook.ads.internal.h;

/**
 * Stand-in for the Facebook ad SDK's video state event: posted to a video view's subscribers on
 * each change of the view.
 */
public class u {
}

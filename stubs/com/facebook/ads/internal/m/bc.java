package com.facebook.ads.internal.m;

/**
 * Stand-in for the Facebook ad SDK's connection types.
 */
public enum bc {
    NONE,
    MOBILE_INTERNET,
    WIFI,
    OTHER
}

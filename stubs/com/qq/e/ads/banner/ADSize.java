package com.qq.e.ads.banner;

/**
 * Stand-in for the QQ ad SDK's banner size.
 */
public enum ADSize {
    BANNER
}

package com.duapps.ad.base;

import android.content.Context;

/**
 * Stand-in for the DU ad SDK's ad settings.
 */
public class AdConfig {

    /** How long a loaded Facebook ad stays valid: one hour, in ms. */
    public static long getFacebookCacheTime(Context context) {
        return 60 * 60 * 1000L;
    }
}

package com.duapps.ad.stats;

import android.content.Context;

import com.duapps.ad.base.LogHelper;

/**
 * Stand-in for the DU ad SDK's ad stats: logs what it would report.
 */
public class AdStats {

    public static void reportNoFill(Context context, int placementId) {
        LogHelper.log("AdStats", "no fill, pid " + placementId);
    }
}

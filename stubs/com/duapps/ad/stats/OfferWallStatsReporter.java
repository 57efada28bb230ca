package com.duapps.ad.stats;

import com.duapps.ad.base.LogHelper;

/**
 * Stand-in for the DU ad SDK's offer-wall stats: logs what it would report.
 */
public class OfferWallStatsReporter {

    public void reportLoadTime(int type, long loadingTime) {
        LogHelper.log("OfferWallStats", "load time type " + type + ": " + loadingTime + " ms");
    }
}

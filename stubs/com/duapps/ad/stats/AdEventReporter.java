package com.duapps.ad.stats;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the DU ad SDK's ad event statistics service: logs what it reports.
 */
public class AdEventReporter {

    private static final String TAG = "AdEventReporter";

    public static void reportClick(Context context, int sid, String impressionType) {
        Log.i(TAG, "click sid = " + sid + ", impressionType = " + impressionType);
    }

    public static void reportShow(Context context, int sid, String impressionType) {
        Log.i(TAG, "show sid = " + sid + ", impressionType = " + impressionType);
    }
}

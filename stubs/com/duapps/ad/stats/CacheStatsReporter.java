package com.duapps.ad.stats;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the DU ad SDK's cache statistics service: logs what it reports.
 */
public class CacheStatsReporter {

    private static final String TAG = "CacheStatsReporter";

    /** value is the load time in ms on success, else the error code. */
    public static void reportLoad(Context context, int value, boolean success, int sid) {
        Log.i(TAG, "load sid = " + sid + ", ok = " + success + ", value = " + value);
    }

    public static void reportPoll(Context context, String result, int sid) {
        Log.i(TAG, "poll sid = " + sid + ", result = " + result);
    }
}

package com.duapps.ad.base;

import android.util.Log;

/**
 * Stand-in for the DU ad SDK's logger: writes to android.util.Log.
 */
public class LogHelper {

    public static boolean isLogEnabled() {
        return Log.isLoggable("DuAd", Log.DEBUG);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}

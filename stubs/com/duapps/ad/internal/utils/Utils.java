package com.duapps.ad.internal.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the DU ad SDK's utilities.
 */
public class Utils {

    /** Rejects a slot id of 0 or less. */
    public static void checkSid(int sid) {
        if (sid <= 0) {
            throw new IllegalArgumentException("Invalid sid: " + sid);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

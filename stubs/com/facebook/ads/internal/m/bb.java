package com.facebook.ads.internal.m;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Facebook ad SDK's device helper: c(Context) the connection type, from
 * ConnectivityManager.
 */
public final class bb {

    private bb() {
    }

    public static bc c(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return bc.NONE;
        }
        switch (network.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return bc.MOBILE_INTERNET;
            case ConnectivityManager.TYPE_WIFI:
                return bc.WIFI;
            default:
                return bc.OTHER;
        }
    }
}

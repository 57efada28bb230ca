package com.duapps.ad.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the DU ad SDK's package helper: asks the PackageManager.
 */
public class PackageUtils {

    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

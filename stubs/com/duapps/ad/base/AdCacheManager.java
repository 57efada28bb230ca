package com.duapps.ad.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.duapps.ad.entity.AdData;

import java.util.List;

/**
 * Stand-in for the DU ad SDK's pre-parse cache service: for each ad it broadcasts locally
 * "action_notify_preparse_cache_result" with the ad's "package_name" and "cached" true.
 */
public class AdCacheManager {

    private static AdCacheManager instance;

    private final Context context;

    private AdCacheManager(Context context) {
        this.context = context;
    }

    public static synchronized AdCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public void cache(List<AdData> ads) {
        for (AdData data : ads) {
            Intent intent = new Intent("action_notify_preparse_cache_result");
            intent.putExtra("package_name", data.packageName);
            intent.putExtra("cached", true);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}

/*
 * Acts only on the action_notify_preparse_cache_result action with a "cached" extra of false; an
 * absent extra counts as true and is ignored. It then walks the owner's adList, holding that
 * list's lock, and removes every ad whose AdData package name equals the intent's package_name.
 */
package com.duapps.ad.offerwall.adlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.strategy.NativeAd;

import java.util.Iterator;

/**
 * 预解析缓存结果的广播：缓存失败的广告（按包名）从列表中移除
 */
class CacheResultReceiver extends BroadcastReceiver {

    final OfferWallAdList owner;

    CacheResultReceiver(OfferWallAdList owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"action_notify_preparse_cache_result".equals(intent.getAction())
                || intent.getBooleanExtra("cached", true)) {
            return;
        }
        // A null package_name matches no ad, since equals(null) is false.
        String pkg = intent.getStringExtra("package_name");
        synchronized (owner.adList) {
            Iterator<NativeAd> it = owner.adList.iterator();
            while (it.hasNext()) {
                AdData adData = (AdData) it.next().getRealData();
                if (adData != null && adData.packageName != null && adData.packageName.equals(pkg)) {
                    it.remove();
                }
            }
        }
    }

}

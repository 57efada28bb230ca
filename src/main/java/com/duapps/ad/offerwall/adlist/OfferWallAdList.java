/*
 * Loads a page of offer wall ads for one placement through AdRequestManager and lets a presenter
 * read them back. load() resets state and starts the request; AdLoadCallback fills adList and
 * posts the result to the main-looper handler. getValidCount rechecks install state and
 * getValidAds recaches type-2 ads, both under the adList lock. A local broadcast receiver for
 * preparse cache results is registered in the constructor and removed by release(), which also
 * drops the listener and the ads.
 */
package com.duapps.ad.offerwall.adlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.duapps.ad.base.AdCacheManager;
import com.duapps.ad.base.AdRequestCallback;
import com.duapps.ad.base.AdRequestManager;
import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.AdDataNativeAd;
import com.duapps.ad.entity.AdModel;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.internal.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告列表管理类（过滤已安装应用的广告）
 */
public class OfferWallAdList {

    public OfferWallAdList(int placementId, Context context,
                           AdListListener listener) {
        this(placementId, context, listener, 20);
    }

    public OfferWallAdList(int placementId, Context context,
                           AdListListener listener, int size) {
        this.placementId = placementId;
        this.context = context;
        this.listener = listener;
        // Main-looper handler, so result runnables run on the UI thread whatever thread delivers
        // the response.
        handler = new Handler(Looper.getMainLooper());
        // Field initializers, including cacheReceiver, run before this body, so the receiver
        // exists when registered; release() unregisters it.
        registerCacheReceiver();
    }

    /*
     * 加载的回掉处理
     */
    AdRequestCallback loadCallback = new AdLoadCallback(this);

    // 当前广告list的状态
    boolean loading;
    /**
     * Set by onSuccess even for a non-200 code or null model, and reset by load().
     */
    boolean loaded;
    /**
     * Last successful page; hasMoreAds reads its totalCount, pageSize and pageIndex.
     */
    AdModel adModel;

    List<NativeAd> adList = new ArrayList<NativeAd>();

    AdListListener listener;
    Context context;
    Handler handler;
    int placementId;

    /**
     * 过滤掉已安装应用的广告
     */
    List<AdData> filterInstalledApps(List<AdData> list) {
        List<AdData> result = new ArrayList<AdData>();
        for (AdData data : list) {
            // Keeps only ads whose packageName is not installed, preserving order.
            if (!PackageUtils.isInstalled(context, data.packageName)) {
                result.add(data);
            }
        }
        return result;
    }

    /**
     * 获取有效广告数量
     */
    public int getValidCount() {
        synchronized (adList) {
            int validCount = 0;
            for (NativeAd ad : adList) {
                // Install state is checked again at read time, so an app installed after loading
                // lowers the count; the cast relies on AdLoadCallback adding only AdDataNativeAd
                // entries.
                String pkg = ((AdDataNativeAd) ad).getAdData().packageName;
                boolean appInstalled = PackageUtils.isInstalled(context, pkg);
                if (!appInstalled) {
                    validCount++;
                }
            }
            return validCount;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 请求广告
     *
     * @param count
     */
    public void load(int count) {
        loaded = false;
        adList.clear();
        // Asks for count ads, with 20 as the last argument; the result arrives through
        // loadCallback.
        AdRequestManager.getInstance(context.getApplicationContext()).requestAds(placementId, count,
                loadCallback, 20);
    }

    /**
     * 获取有效广告列表
     */
    public List<NativeAd> getValidAds() {
        //传入宿主需要显示的广告
        List<NativeAd> validList = new ArrayList<NativeAd>();
        synchronized (adList) {
            //筛选出类型为2的广告
            List<AdData> cachedAds = new ArrayList<AdData>();
            for (NativeAd ad : adList) {
                AdData adData = (AdData) ad.getRealData();
                // Type-2 ads are gathered for recaching, yet every entry with non-null real data
                // is returned, whatever its type or install state.
                if (adData != null && adData.type == 2) {
                    cachedAds.add(adData);
                }
                if (adData != null) {
                    validList.add(ad);
                }
            }

            //进行广告重新缓存
            if (cachedAds.size() > 0) {
                AdCacheManager.getInstance(context).cache(cachedAds);
            }
        }
        return validList;

    }

    /**
     * 接收预解析缓存结果的广播
     */
    private BroadcastReceiver cacheReceiver = new CacheResultReceiver(this);

    /**
     * 注册缓存广播
     */
    private void registerCacheReceiver() {
        try {
            // 注册缓存广播回调
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            IntentFilter filter = new IntentFilter(
                    "action_notify_preparse_cache_result");
            manager.registerReceiver(cacheReceiver, filter);
        } catch (Exception e) {
        }
    }

    private void unregisterCacheReceiver() {
        try {
            // 注销缓存广播回调
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.unregisterReceiver(cacheReceiver);
        } catch (Exception e) {
        }
    }

    public boolean hasMoreAds() {
        boolean result = true;
        // With no successful response yet, more ads are assumed.
        if (adModel != null) {
            // A non-positive totalCount counts as 1 and a zero pageSize as 1, so the division
            // never fails. Example: totalCount 45 and pageSize 20 give 2 whole pages with
            // remainder 5, so totalPage is 3; pageIndex 2 gives 3 <= 3, true, and pageIndex 3
            // gives false.
            int totalCount = adModel.totalCount <= 0 ? 1 : adModel.totalCount;
            int totalPage = totalCount / (adModel.pageSize == 0 ? 1 : adModel.pageSize);

            if ((totalCount % (adModel.pageSize == 0 ? 1 : adModel.pageSize)) != 0) {
                totalPage++;
            }

            result = adModel.pageIndex + 1 <= totalPage;
        }
        return result;
    }

    /**
     * 清理全部广告 清理广告列表，将资源置空
     */
    public void release() {
        // After this the instance holds no listener or ads and gets no cache broadcasts.
        listener = null;
        adList.clear();
        unregisterCacheReceiver();
    }

}

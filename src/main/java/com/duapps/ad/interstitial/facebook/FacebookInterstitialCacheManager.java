/*
 * Keeps a pool of loaded Facebook interstitial ads for one slot and refills it on its own
 * background HandlerThread. refreshAds posts message 0. The handler drops expired entries from
 * readyAds, works out how many ads are missing and posts message 2 with that count. Message 2
 * loads one wrapper, whose load or error callback posts message 2 again with one less, until the
 * count reaches zero. Placement ids are handed out in round-robin order. The inherited refreshing
 * flag keeps a second refresh from starting while a chain runs, and readyAds is locked because
 * callers and load callbacks touch it outside the handler thread.
 */
package com.duapps.ad.interstitial.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.duapps.ad.AdError;
import com.duapps.ad.base.AdConfig;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.base.PlacementIdConfig;
import com.duapps.ad.entity.strategy.BaseCacheManager;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.internal.utils.Utils;
import com.duapps.ad.stats.CacheStatsReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FacebookInterstitialCacheManager extends BaseCacheManager implements Handler.Callback {
    private static final String TAG = "FacebookInterstitialCacheManager";
    /** 目前使用过的广告位ID */
    private int placementIndex = 0;
    /** 所有的广告位ID */
    List placementIds = new ArrayList();
    /** 已缓存的广告 */
    final List readyAds = new LinkedList();
    /**
     * Every message is handled on the background thread created in the constructor, so refresh
     * steps run one at a time.
     */
    Handler handler;
    Context context = null;
    /** 缓存池中广告数量 */
    private int cacheSize = 0;

    /**
     * A cacheSize outside 1..5 is replaced with 1, so 0 or 7 both give a pool of one ad, while 3
     * stays 3.
     */
    public FacebookInterstitialCacheManager(Context context, int slotId, long validTime, int cacheSize, String impressionType) {
        super(context, slotId, validTime, impressionType);
        this.context = context.getApplicationContext();
        // 检查ID
        Utils.checkSid(sid);
        // Ids come from the shared per-slot config; an empty or null result leaves placementIds
        // empty, and requestAd then ends the refresh at once.
        List pids = PlacementIdConfig.getInstance(this.context).getFacebookPlacementIds(slotId);
        setPlacementIds(pids);

        // 设置一个独立线程 承载handler
        HandlerThread thread = new HandlerThread("fbInterstitial", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // The handler is bound to the new thread's looper with this class as its callback, so
        // handleMessage runs off the main thread.
        handler = new Handler(thread.getLooper(), this);

        if (placementIds.size() <= 0) {
            LogHelper.debug(TAG, "Refresh request failed: no available Placement Id");
            Log.e("Du InterstitialAd", "Please setup fbids in DuAdNetwork init method");
        }
        // 设置缓存数大小
        if (cacheSize <= 0 || cacheSize > 5)/* 默认只缓存一个 */
            cacheSize = 1;
        // 设置缓存池大小
        this.cacheSize = cacheSize;
        // 延时发送消息1
        handler.sendEmptyMessageDelayed(1, AdConfig.getFacebookCacheTime(this.context));
    }

    @Override
    public void refreshAds(boolean force) {
        super.refreshAds(force);
        // With no network the request is dropped rather than queued, so the caller must call
        // refreshAds again later.
        if (!Utils.isNetworkAvailable(context)) {
            LogHelper.debug(TAG, "network error && sid = " + sid);
            return;
        }
        LogHelper.debug(TAG, "Refresh request...");
        if (cacheSize <= 0) {
            LogHelper.debug(TAG, "Refresh request failed: no available Placement Id");
            return;
        }
        // Only message 0 is posted here; pruning and counting happen later on the handler thread.
        handler.obtainMessage(0).sendToTarget();
    }

    private void setPlacementIds(List pids) {
        if (pids != null && pids.size() > 0) {
            // Replacing the list under its own lock keeps nextPlacementId from reading a
            // half-filled list.
            synchronized (placementIds) {
                placementIds.clear();
                placementIds.addAll(pids);
            }
        }
    }

    /**
     * Returns null only when no ids are set. If the index is out of range it returns the first id
     * without moving the index.
     */
    private String nextPlacementId() {
        synchronized (placementIds) {
            if (placementIds.size() <= 0) {
                return null;
            } else if (placementIndex >= placementIds.size()) {
                return (String) placementIds.get(0);
            } else {
                String pid = (String) placementIds.get(placementIndex);
                // Wraps around: with 3 ids and index 2, the id at 2 is returned and the index
                // becomes 0.
                placementIndex = (++placementIndex % placementIds.size());
                return pid;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 starts a refresh; message 2 carries in arg1 how many more ads to load. Any
        // other code returns false.
        switch (msg.what) {
            case 0:
                // 移除待处理的刷新消息
                handler.removeMessages(0);

                // 重复信号
                if (refreshing) {
                    LogHelper.debug(TAG, "Refresh request failed: already refreshing");
                    return true;
                }

                // Set before any work so that refresh messages arriving during the load chain are
                // ignored by the check above.
                refreshing = true;
                requesting = true;

                // 先检测一下缓存池中的广告是否都有效，如果有无效的广告则直接更新缓存池
                int green = 0;
                // Null entries are dropped and expired ones are destroyed, so green counts only
                // ads that pollAd could still serve.
                synchronized (readyAds) {
                    Iterator iterator = readyAds.iterator();
                    FacebookInterstitialWrapper iwr = null;
                    while (iterator.hasNext()){
                        iwr = (FacebookInterstitialWrapper) iterator.next();
                        if(iwr != null){
                            if (iwr.isValid()) {
                                green ++;
                            } else {
                                iterator.remove();
                                iwr.destroy();
                            }
                        } else {
                            iterator.remove();
                        }
                    }
                }

                // For example, cacheSize 3 with one valid ad gives need 2: two loads are chained,
                // then a message with 0 ends the refresh.
                if (green < cacheSize) {
                    int need = cacheSize - green;
                    if (LogHelper.isLogEnabled()) {
                        LogHelper.debug(TAG, "Refresh request send: green = " + green + " ,need = " + need);
                    }
                    handler.obtainMessage(2, need, 0).sendToTarget();
                } else {
                    LogHelper.debug(TAG, "Refresh request OK: green is full");
                    refreshing = false;
                }
                return true;
            case 2:
                // Zero is the end of the chain, and clearing refreshing here is what lets the next
                // refreshAds run.
                int count = msg.arg1;
                if (count > 0) {
                    requestAd(msg, count);
                } else {
                    refreshing = false;
                    LogHelper.debug(TAG, "Refresh result: DONE for geeen count");
                }
                return true;
        }
        return false;
    }

    /**
     * 说明:已经检测好需要向facebook请求的广告数量和位置
     * @param msg handler的message
     * @param need 需要请求的广告数量
     */
    private void requestAd(Message msg, int need) {
        // Each call takes the next id in rotation, so the ads in one refresh come from different
        // placements when several are set.
        final String id = nextPlacementId();// 获取广告位id
        LogHelper.debug(TAG, "refresh FB -> id = " + id);
        // 当不存在可用广告位ID时,直接返回
        if (id == null) {
            LogHelper.warn("DuNativeAd", "No Available Placement ID");
            requesting = false;
            refreshing = false;
            return;
        }

        // 定义当前的FB广告进行包装
        final FacebookInterstitialWrapper wrapper = new FacebookInterstitialWrapper(context, id, sid, impressionType);
        // Elapsed realtime is used so the measured load time is not affected by wall-clock
        // changes.
        final long startLoad = SystemClock.elapsedRealtime();
        wrapper.setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                int loadTime = (int) (SystemClock.elapsedRealtime() - startLoad);
                LogHelper.debug(TAG, "FB Interstitial Ad load: ok...PlacementId : " + wrapper.getPlacementId() + ", LoadTime = " + loadTime + ", sid = " + sid);
                // The callback may run outside the handler thread, hence the lock shared with
                // pollAd and countValidAds.
                synchronized (readyAds) {
                    readyAds.add(ad);
                }
                // 判断是否还要在请求需要的广告
                if (refreshing) {
                    requesting = false;
                    // Loads run one after another: the next is requested only once this one
                    // reports back. A refresh that has already ended does not go on.
                    handler.obtainMessage(2, need - 1, 0).sendToTarget();
                }
                CacheStatsReporter.reportLoad(context, loadTime, true, sid);
            }

            @Override
            public void onAdError(NativeAd ad, AdError error) {
                int loadTime = (int) (SystemClock.elapsedRealtime() - startLoad);
                LogHelper.debug(TAG, "FB Interstitial Ad load: fail...PlacementId : " + wrapper.getPlacementId() + ", LoadTime = " + loadTime + ", sid = " + sid +
                        ", error [code:" + error.getErrorCode() + ", msg:" + error.getErrorMessage() + "]");
                // 判断是否还要在请求需要的广告
                if (refreshing) {
                    requesting = false;
                    // A failed load still counts against the need, so a refresh does not retry a
                    // failure; the pool stays short until the next refresh.
                    handler.obtainMessage(2, need - 1, 0).sendToTarget();
                }
                CacheStatsReporter.reportLoad(context, error.getErrorCode(), false, sid);
            }

            @Override
            public void onAdClicked(NativeAd ad) {
            }

            @Override
            public void onAdImpression(NativeAd ad) {
            }

            @Override
            public void onAdDisplayed(NativeAd ad) {
            }

            @Override
            public void onAdDismissed(NativeAd ad) {
            }
        });
        // The result comes back only through the listener above, never as a return value.
        wrapper.load();

    }

    public NativeAd pollAd() {
        FacebookInterstitialWrapper ad = null;
        synchronized (readyAds) {
            // 如果存在则直接返回
            for (int i = 0, size = readyAds.size(); i < size; ++i) {
                // Takes from the head until it finds a valid ad. Null entries are skipped, expired
                // ones are destroyed, and the loop runs at most the starting size. For [expired,
                // valid, valid] it destroys the first, returns the second and leaves one.
                ad = (FacebookInterstitialWrapper) readyAds.remove(0);
                if (ad == null) {
                    continue;
                } else if (ad.isValid()) {
                    break;
                }
                ad.destroy();
                ad = null;
            }
        }
        // Every poll is reported, with FAIL when no valid ad was found.
        CacheStatsReporter.reportPoll(context, ad == null ? "FAIL" : "OK", sid);
        return ad;
    }

    @Override
    public void clearAds() {
        // Destroying each wrapper first also resets its listener, so a pending SDK callback cannot
        // post more refresh messages for it.
        synchronized (readyAds) {
            for (Object ad : readyAds) {
                if (ad != null) {
                    ((FacebookInterstitialWrapper) ad).destroy();
                }
            }
            readyAds.clear();
        }
    }

    @Override
    public int getCacheSize() {
        // This is the target pool size fixed in the constructor, not how many ads are held now.
        return cacheSize;
    }

    @Override
    public int countValidAds() {
        // Prunes the same way as the refresh step, so calling it also destroys expired ads.
        int green = 0;
        synchronized (readyAds) {
            Iterator iterator = readyAds.iterator();
            FacebookInterstitialWrapper nativeAd = null;
            while (iterator.hasNext()) {
                nativeAd = (FacebookInterstitialWrapper) iterator.next();
                if (nativeAd != null) {
                    if (nativeAd.isValid()) {
                        green++;
                    } else {
                        iterator.remove();
                        nativeAd.destroy();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        return green;
    }

    @Override
    public Object pollAdObject() {
        // Exposes pollAd through the base class's untyped accessor.
        return pollAd();
    }

}

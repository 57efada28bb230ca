package com.duapps.ad.entity.strategy;

import android.content.Context;

import com.duapps.ad.base.LogHelper;

/**
 * Stand-in for the DU ad SDK's base of the per-slot ad caches.
 */
public abstract class BaseCacheManager {

    protected int sid;
    protected long validTime;
    protected String impressionType;
    /** Whether a refresh is under way; set and cleared by the subclass. */
    protected volatile boolean refreshing;
    /** Whether a request is waiting for its answer; set and cleared by the subclass. */
    protected volatile boolean requesting;

    public BaseCacheManager(Context context, int sid, long validTime, String impressionType) {
        this.sid = sid;
        this.validTime = validTime;
        this.impressionType = impressionType;
    }

    /** Tops the cache up; the subclass does the work. */
    public void refreshAds(boolean force) {
        LogHelper.debug("BaseCacheManager", "refreshAds force = " + force + ", sid = " + sid);
    }

    public abstract void clearAds();

    public abstract int getCacheSize();

    public abstract int countValidAds();

    public abstract Object pollAdObject();
}

/*
 * Runs the ad-list request and, when the native placement is positive, a native ad request at the
 * same time; both requesters are built once in the constructor with listeners that hold this
 * presenter. load() records startTime, sets loading, and clears both error flags and nativeAd
 * before starting either request, so a new round begins without an earlier round's results.
 * Subclasses put the outcome on screen through the four abstract methods.
 */
package com.duapps.ad.offerwall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.DuNativeAd;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.offerwall.adlist.OfferWallAdList;
import com.duapps.ad.stats.OfferWallStatsReporter;

import java.util.List;

/**
 * Loads the offer wall's ad list and, where one is needed, a native ad, and coordinates the two
 * through PresenterAdListener and NativeAdListener. The offer-wall screen shows what it is told.
 */
public abstract class OfferWallPresenter {

    OfferWallAdList adList;
    DuNativeAd duNativeAd;
    NativeAd nativeAd;

    boolean loading;
    boolean dlError;
    boolean nativeError;
    boolean nativeNeedFill;
    boolean hasAds;
    long startTime;

    Handler handler = new Handler(Looper.getMainLooper());
    OfferWallStatsReporter statsReporter = new OfferWallStatsReporter();

    /**
     * @param nativePid the native ad's placement, or 0 or less when no native ad is needed
     */
    public OfferWallPresenter(Context context, int listPid, int nativePid) {
        adList = new OfferWallAdList(listPid, context, new PresenterAdListener(this));
        // With nativePid 0 or less, duNativeAd stays null, so each use of it must sit behind
        // nativeNeedFill, as load() does.
        nativeNeedFill = nativePid > 0;
        if (nativeNeedFill) {
            duNativeAd = new DuNativeAd(context, nativePid);
            duNativeAd.setMobulaAdListener(new NativeAdListener(this));
        }
    }

    public void load(int count) {
        startTime = System.currentTimeMillis();
        loading = true;
        dlError = false;
        nativeError = false;
        nativeAd = null;
        adList.load(count);
        if (nativeNeedFill) {
            duNativeAd.load();
        }
    }

    protected abstract void showAds(List<NativeAd> ads);

    /** Shows the native ad; ad may be null when none has arrived. */
    protected abstract void showNativeAd(NativeAd ad);

    protected abstract void showError(int code);

    protected abstract void finishLoading();

}

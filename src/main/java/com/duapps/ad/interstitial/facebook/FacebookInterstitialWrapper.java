/*
 * Adapts one Facebook SDK InterstitialAd to the NativeAd interface used by the cache manager. The
 * wrapper registers itself as the SDK's listener and forwards each SDK event to its own
 * InterstitialListener, stamping the load time on success so that isValid can expire the ad later.
 * Fields that an interstitial lacks, such as title, body and images, return null. Showing happens
 * through registerViewForInteraction, which ignores its view.
 */
package com.duapps.ad.interstitial.facebook;

import android.content.Context;
import android.view.View;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdDataCallBack;
import com.duapps.ad.DuClickCallback;
import com.duapps.ad.base.AdConfig;
import com.duapps.ad.base.LogHelper;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.stats.AdEventReporter;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

public class FacebookInterstitialWrapper implements NativeAd, InterstitialAdListener {

    private static final String TAG = "FacebookInterstitialWrapper";

    private static final InterstitialListener DEFAULT_LISTENER = new InterstitialListener() {

        @Override
        public void onAdError(NativeAd ad, AdError error) {
            // Do nothing
        }

        @Override
        public void onAdLoaded(NativeAd ad) {
            // Do nothing
        }

        @Override
        public void onAdClicked(NativeAd ad) {
            // Do nothing
        }

        public void onAdImpression(NativeAd ad) {
            // Do nothing
        }

        public void onAdDisplayed(NativeAd ad) {
            // Do nothing
        }

        public void onAdDismissed(NativeAd ad) {
            // Do nothing
        }
    };
    private Context context;
    private String placementId;
    private InterstitialAd fbInterstitialAd;
    private InterstitialListener listener = DEFAULT_LISTENER;
    /**
     * Marks that loadAd has been sent; only load reads or writes it.
     */
    private volatile boolean loading = false;
    // 加载成功时间
    private long loadedTime = 0;
    private int slotId;
    private String impressionType;

    /**
     * The SDK ad is created here and bound to this wrapper, so all SDK events arrive through the
     * on* methods below.
     */
    public FacebookInterstitialWrapper(Context context, String placementId, int slotId, String impressionType) {
        this.context = context;
        this.placementId = placementId;
        this.slotId = slotId;
        fbInterstitialAd = new InterstitialAd(context, placementId);
        fbInterstitialAd.setAdListener(this);

        this.impressionType = impressionType;
    }


    // real load method
    public void load() {
        // When an ad is already loaded the listener is told of a load at once and no new request
        // is sent.
        if (fbInterstitialAd.isAdLoaded()) {
            listener.onAdLoaded(this);
            return;
        }

        // After the first request has gone out, later calls return without sending another, unless
        // the SDK already reports the ad as loaded.
        if (loading)
            return;
        loading = true;
        try {
            // Any exception is reported to the listener as a load error, so load() never throws
            // into the cache manager's handler thread and the refresh still moves on.
            fbInterstitialAd.loadAd();
        } catch (Exception e) {
            listener.onAdError(this, new AdError(AdError.INTERNAL_ERROR_CODE, e.getMessage()));
        }
    }

    /**
     * Passing null installs the no-op listener instead of storing null.
     */
    public void setListener(InterstitialListener l) {
        if (l == null)
            l = DEFAULT_LISTENER;
        this.listener = l;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        // The listener is reset first so that an SDK callback arriving after destroy reaches no
        // owner.
        listener = DEFAULT_LISTENER;
        fbInterstitialAd.destroy();
    }

    @Override
    public String getAdBody() {
        return null;
    }

    @Override
    public String getAdCallToAction() {
        return null;
    }

    @Override
    public int getAdChannelType() {
        return 9;
    }

    @Override
    public String getAdCoverImageUrl() {
        return null;
    }

    @Override
    public String getAdIconUrl() {
        return null;
    }

    @Override
    public String getAdSocialContext() {
        return null;
    }

    @Override
    public String getAdSource() {
        return "fbis";
    }

    @Override
    public float getAdStarRating() {
        // FB IS 广告没有rating，返回默认值
        LogHelper.debug(TAG, "FB Interstitial Ad has no rating, we get default rating.");
        return 4.555f;
    }

    @Override
    public String getAdTitle() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getImpressionType() {
        return impressionType;
    }

    @Override
    public int getInctRank() {
        return -1;
    }

    @Override
    public Object getOrgAdData() {
        // This and getRealData both hand out the SDK ad itself, so callers can act on it directly.
        return fbInterstitialAd;
    }

    @Override
    public Object getRealData() {
        return fbInterstitialAd;
    }

    @Override
    public String getSourceType() {
        return "fbis";
    }

    @Override
    public boolean isValid() {
        // ttl is the age of the load in milliseconds. Before onAdLoaded, loadedTime is 0, so ttl
        // equals the current epoch time. It must be positive and below the configured cache time:
        // a 30-minute cache time and an ad loaded 10 minutes ago gives valid, 40 minutes gives
        // invalid.
        long ttl = System.currentTimeMillis() - loadedTime;
        LogHelper.debug(TAG, "isValid()...ttl : " + ttl + ", FacebookCacheTime : " + AdConfig.getFacebookCacheTime(context));

        return ttl < AdConfig.getFacebookCacheTime(context) && ttl > 0;
    }

    @Override
    public void onAdClicked(Ad ad) {
        listener.onAdClicked(this);
        // The click is reported from here with this wrapper's slot and impression type, after the
        // listener has been told.
        AdEventReporter.reportClick(context, slotId, impressionType);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The time is stamped before the listener runs, so isValid is already true when the cache
        // manager adds the ad to its pool.
        loadedTime = System.currentTimeMillis();
        listener.onAdLoaded(this);
    }

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError adError) {
        // The SDK error's code and message are copied into this library's AdError so listeners see
        // one error type.
        listener.onAdError(this, new AdError(adError.getErrorCode(), adError.getErrorMessage()));
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        listener.onAdDismissed(this);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        listener.onAdDisplayed(this);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        listener.onAdImpression(this);
    }

    @Override
    public void registerViewForInteraction(View view) {
        // Delegates with a null list; both overloads end in the same show logic.
        registerViewForInteraction(view, null);
    }

    @Override
    public void registerViewForInteraction(View cv, List list) {

        // The view and list are ignored. The ad is shown only when it is loaded, and a show event
        // is reported only when show() returns true.
        if (fbInterstitialAd.isAdLoaded()) {
            boolean isShow = fbInterstitialAd.show();
            if (isShow) {
                // 上报展示事件
                AdEventReporter.reportShow(context, slotId, impressionType);
            }
            LogHelper.debug(TAG, "FB Interstitial Ad show result : " + isShow);
        }
    }


    @Override
    public void setImpressionType(String impressionType) {
        // Changes the type passed to later click and show reports.
        this.impressionType = impressionType;
    }

    @Override
    public void setMobulaAdListener(DuAdDataCallBack callBack) {
        // Do nothing
    }

    @Override
    public void setProcessClickUrlCallback(DuClickCallback callback) {
        // 该广告不需要设置该回调
    }

    @Override
    public void unregisterView() {
        // Do nothing
    }
}

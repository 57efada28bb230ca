/*
 * Loads and shows banner, splash and interstitial ads from several networks. It picks a network by
 * device language and moves along a fallback chain when a load fails. Ad ids and fallback choices
 * come from the private "config" SharedPreferences, with AdInstanceConfig defaults when an id is
 * empty. Each entry point builds a view or interstitial, attaches a listener and starts the load;
 * the listeners attach views on success and call another network's method on failure, so the chain
 * runs through asynchronous callbacks. Static fields hold retry counters, load flags and the
 * preloaded AdMob interstitial, and results reach the caller through AdCallback.
 */
package com.pelmedex.libdex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.stats.events.EventTracker;
import com.duapps.ad.AbsInterstitialListener;
import com.duapps.ad.InterstitialAd;
import com.duapps.ad.banner.BannerAdView;
import com.duapps.ad.banner.BannerCloseStyle;
import com.duapps.ad.banner.BannerListener;
import com.duapps.ad.banner.BannerStyle;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.util.Locale;

public class AdInstanceImpl {
    /**
     * Name of the private SharedPreferences file in which every key constant below is looked up.
     */
    public static final String CONFIG_FILE = "config";
    public static final String ADTYPE_SPLASH = "ad_type_splash";
    public static final String ADTYPE_SPLASH_1 = "ad_type_splash_1";

    /**
     * ADTYPE is the preferred banner network and ADTYPE_1 its alternative in getNextBannerType.
     * The Facebook banner and interstitial also read ADTYPE_1 to choose their fallback, and
     * ADTYPE_2 chooses the one after DU; values are the *_ADTYPE codes below.
     */
    public static final String ADTYPE = "ad_type";
    public static final String ADTYPE_1 = "ad_type_1";
    public static final String ADTYPE_2 = "ad_type_2";
    public static final String ADTYPE_INT = "ad_type_int";
    public static final String ADTYPE_INT_1 = "ad_type_int_1";

    public static final String FB_BANNER_ID = "fb_banner_id";
    public static final String FB_INT_ID = "fb_int_id";

    public static final String QQ_APP_KEY = "qq_app_key";
    public static final String QQ_BANNER_ID = "qq_banner_id";
    public static final String QQ_INT_ID = "qq_int_id";
    public static final String QQ_SPLASH_ID = "qq_splash_id";

    public static final String ADMOB_BANNER_ID = "admob_banner_id";
    public static final String ADMOB_INT_ID = "admob_int_id";


    public static final String ADMODE_BANNER = "ad_mode_banner";
    public static final String ADMODE_SPLASH = "ad_mode_splash";
    public static final String ADMODE_INT = "ad_mode_int";


    public static final String NO_ACTION_DELAY = "no_action_delay";

    public static final int AD_MODE_ONLY = 1;
    public static final int AD_MODE_SWITCH = 2;

    /**
     * Network codes stored under the ADTYPE keys and under last_banner_type and last_int_type; the
     * fallback branches compare against them, and a stored value matching none of the branches
     * ends the chain.
     */
    public static final int ADMOB_ADTYPE = 1;
    public static final int FB_ADTYPE = 2;
    public static final int DUAPPS_ADTYPE = 3;
    public static final int QQ_ADTYPE = 4;


    /**
     * Counts delayed QQ banner reloads and is shared by every QQ banner; onNoAD posts a retry only
     * while it is at most 5.
     */
    static int bannerRetryCount = 0;
    /**
     * Incremented on every getNextBannerType call; once it passes 4, that method returns -1.
     */
    static int adRequestCount = 0;

    /**
     * Set by the banner's onAdLoaded and cleared for each new AdMob banner. AdmobCallback reads it
     * to choose between re-running addBannerView and falling back to Facebook.
     */
    static boolean admobBannerReady = false;
    /**
     * Set by AdmobIntCallback.onAdLoaded and cleared at the start of each loadAdmobIntAd; a load
     * failure while it is true starts another AdMob load instead of the QQ fallback.
     */
    static boolean admobIntLoaded = false;

    /**
     * The current AdMob interstitial, replaced by each loadAdmobIntAd call; showAdmobuIntAd shows
     * it if already loaded, and AdmobIntCallback shows it after load when asked to.
     */
    static com.google.android.gms.ads.InterstitialAd admobInterstitial = null;


    /**
     * Set on the first QQ interstitial no-fill; while it is true, later no-fills post no retry.
     */
    static boolean qqIntRetryScheduled = false;

    /**
     * Activity for which checkToPreloadAdmobInt last started a preload.
     */
    private static Activity preloadActivity = null;

    // Picks the banner network to try next; returns -1 after more than four requests
    static int getNextBannerType(Activity activity, boolean retry) {
        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Counted before the limit check, so calls one to four return a network and the fifth and
        // later calls return -1.
        adRequestCount++;
        // last_banner_type is written by addAdmobBannerView and addQQBannerView; with nothing
        // stored, the FB default differs from the ADMOB default of ADTYPE, so AdMob is returned.
        int lastType = preferences.getInt("last_banner_type", FB_ADTYPE);
        int adType = preferences.getInt(ADTYPE, ADMOB_ADTYPE);
        // Switches away from the network used last: last 1 with ADTYPE 1 returns ADTYPE_1 (default
        // 2, FB), while last 4 with ADTYPE 1 keeps 1.
        if (lastType == adType) {
            adType = preferences.getInt(ADTYPE_1, FB_ADTYPE);
        }
        return adRequestCount > 4 ? -1 : adType;
    }

    public static void checkToPreloadAdmobInt(Activity activity, AdCallback adCallback) {
        // Preloads without showing, once per Activity: repeated calls with the same Activity do
        // nothing, and a different Activity starts a new load that replaces admobInterstitial.
        if (preloadActivity != activity) {
            loadAdmobIntAd(activity, adCallback, false);
            preloadActivity = activity;
        }
    }

    public static void addBannerView(Activity activity,  ViewGroup container, AdCallback callback) {
        // Chooses by the default locale's language code: "zh" goes to the QQ banner and any other
        // language to the Facebook banner, whose ADTYPE_1 fallback may reach DU or QQ.
        String language = Locale.getDefault().getLanguage();
        if (language.equals("zh")) {
            addQQBannerView(activity, container, callback);
        } else {
            addFbBannerView(activity, container, callback);
        }

    }


    public static View addAdmobBannerView(Activity activity, ViewGroup container, AdCallback adCallback) {
        Log.d("AdInstanceImpl", "addAdmobBannerView");

        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Recorded so getNextBannerType prefers the alternative network next time; commit writes
        // synchronously before the request starts.
        preferences.edit().putInt("last_banner_type", ADMOB_ADTYPE).commit();
        String adId = preferences.getString(ADMOB_BANNER_ID, "");
        // An empty stored id means none is configured, so the AdInstanceConfig placeholder is
        // used; the other methods here follow the same rule.
        if (adId.isEmpty()) {
            adId = AdInstanceConfig.DEFAULT_ADMOB_BANNER_ID;
            Log.d("AdInstanceImpl", "addAdmobBannerView key not set");
        }
        // Reset for each request, so a failure before any onAdLoaded goes to Facebook instead of
        // re-running addBannerView.
        admobBannerReady = false;

        AdView adMobView = new AdView(activity);
        adMobView.setAdSize(AdSize.BANNER);
        adMobView.setAdUnitId(adId);

        // The view is not added to the container here; AdmobCallback attaches it when the ad
        // loads.
        adMobView.setAdListener(new AdInstanceImpl.AdmobCallback(activity, container, adCallback, adMobView));

        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);


        return adMobView;
    }

    public static View addFbBannerView(final Activity activity, final ViewGroup container, final AdCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Fallback after a Facebook error, read once here before loading; default DU. Only 3 (DU)
        // and 4 (QQ) lead anywhere, and any other value stops the chain without calling the caller
        // back.
        int adType = preferences.getInt(ADTYPE_1, DUAPPS_ADTYPE);
        String adId = preferences.getString(FB_BANNER_ID, "");
        if (adId.isEmpty()) {
            adId = AdInstanceConfig.DEFAULT_FB_BANNER_ID;
            Log.d("AdInstanceImpl", "addfBBannerView key not set");
        }
        // BANNER_HEIGHT_50 requests the 50-dp-high banner; the view is attached only in
        // onAdLoaded.
        final com.facebook.ads.AdView fbBanner = new com.facebook.ads.AdView(activity, adId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        com.facebook.ads.AdListener bannerListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Log.d("AdInstanceImpl", "FBError:" + error.getErrorMessage());
                if (adType == DUAPPS_ADTYPE) {
                    addDuBannerView(activity, container, callback);
                } else if (adType == QQ_ADTYPE) {
                    addQQBannerView(activity, container, callback);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                EventTracker.trackEvent(activity, "FBLoaded");
                // removeAllViews keeps a single banner in the container even when banner methods
                // run repeatedly for the same container.
                container.removeAllViews();
                container.addView(fbBanner);

                Log.d("AdInstanceImpl", "FBLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                EventTracker.trackEvent(activity, "FBClick");
                Log.d("AdInstanceImpl", "FBClick");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        fbBanner.setAdListener(bannerListener);
        fbBanner.loadAd();


        return fbBanner;
    }

    public static View addDuBannerView(final Activity activity, final ViewGroup container, final AdCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Network to try after a DU failure; the default 0 matches no code, so the chain then ends
        // after onAdFailed.
        final int adType = preferences.getInt(ADTYPE_2, 0);

        // The numeric arguments are fixed here rather than read from preferences, unlike the other
        // networks' ids.
        BannerAdView bannerAdView = new BannerAdView(activity, 142318, 5, new BannerListener() {
            @Override
            public void onAdLoaded() {
                Log.d("AdInstanceImpl", "onAdLoaded");
                callback.onAdShow();
            }

            @Override
            public void onError(String error) {
                Log.d("AdInstanceImpl", "onError:" + error);
                // The caller hears onAdFailed even when a QQ fallback follows, so it may later
                // also receive onAdShow from QQ.
                callback.onAdFailed();

                if (adType == QQ_ADTYPE) {
                    addQQBannerView(activity, container, callback);
                }

            }
        });

        bannerAdView.setBgStyle(BannerStyle.STYLE_BLUE);
        bannerAdView.setCloseStyle(BannerCloseStyle.STYLE_BOTTOM);

        // Added before loading and without clearing the container, unlike the other banners, which
        // are attached only after they load.
        container.addView(bannerAdView);
        bannerAdView.load();
        return bannerAdView;
    }


    public static View addQQBannerView(final Activity activity, final ViewGroup container, final AdCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Recorded so getNextBannerType turns away from QQ on its next call.
        preferences.edit().putInt("last_banner_type", QQ_ADTYPE).commit();
        String appId = preferences.getString(QQ_APP_KEY, "");
        String adId = preferences.getString(QQ_BANNER_ID, "");
        // Both ids fall back together: if either stored value is empty, neither is used.
        if (adId.isEmpty() || appId.isEmpty()) {
            appId = AdInstanceConfig.DEFAULT_QQ_APP_ID;
            adId = AdInstanceConfig.DEFAULT_QQ_BANNER_ID;
            Log.d("AdInstanceImpl", "getQQBannerView key not set");
        }
        Log.d("AdInstanceImpl", "getQQBannerView " + appId + "   " + adId);

        final BannerView bannerView = new BannerView(activity, ADSize.BANNER, appId, adId);
        // setRefresh(30) lets the SDK reload the banner every 30 seconds, and each receipt re-adds
        // it through onADReceiv.
        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(int arg0) {
                EventTracker.trackEvent(activity, "QQNoAD");
                Log.i("AdInstanceImpl", "BannerNoAD，eCode=" + arg0);
                // Checked now but incremented only when the delayed reload runs: counts 0 through
                // 5 post a retry, so one banner that keeps failing gets six retries before they
                // stop.
                if (bannerRetryCount <= 5) {
                    // Posting on the decor view runs the reload on the UI thread after 5000 ms.
                    activity.getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bannerRetryCount++;
                            bannerView.loadAD();
                        }
                    }, 5000);
                }
                // Reported on every no-fill, including those followed by a retry that may still
                // succeed.
                callback.onAdFailed();
            }

            @Override
            public void onADReceiv() {
                EventTracker.trackEvent(activity, "QQADShow");
                callback.onAdShow();
                Log.i("AdInstanceImpl", "ONBannerReceive");
                container.removeAllViews();
                // Full width and natural height inside the container.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                container.addView(bannerView, layoutParams);
            }

        });
        bannerView.loadAD();
        return bannerView;
    }

    public static void addQQSplashAd(Activity activity, ViewGroup container, AdCallback callback) {

        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        String appId = preferences.getString(QQ_APP_KEY, "");
        String adId = preferences.getString(QQ_SPLASH_ID, "");
        if (adId.isEmpty() || appId.isEmpty()) {
            appId = AdInstanceConfig.DEFAULT_QQ_APP_ID;
            adId = AdInstanceConfig.DEFAULT_QQ_SPLASH_ID;
            Log.d("AdInstanceImpl", "addQQSplashAd key not set");
        }
        Log.d("AdInstanceImpl", "addQQSplashAd " + appId + "   " + adId);
        // No load call follows the constructor; presentation, dismissal and no-fill arrive through
        // SplashCallback.
        new SplashAD(activity, container, container, appId, adId, new AdInstanceImpl.SplashCallback(activity, callback), 0);


    }

    public static void addSplashAd(Activity activity, ViewGroup container, AdCallback callback) {
        // Splash ads come from QQ whatever the device language.
        addQQSplashAd(activity, container, callback);

    }


    public static void loadAdmobIntAd(Activity activity, AdCallback adCallback, boolean showIfPossible) {
        Log.d("AdInstanceImpl", "loadAdmobIntAd");
        // Cleared so the flag reflects only this request until onAdLoaded sets it again.
        admobIntLoaded = false;


        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        String adId = preferences.getString(ADMOB_INT_ID, "");
        if (adId.isEmpty()) {
            adId = AdInstanceConfig.DEFAULT_ADMOB_INT_ID;
            Log.d("AdInstanceImpl", "addAdmobIntAd key not set");
        } else {
            Log.d("AdInstanceImpl", "addAdmobIntAd key set " + adId);
        }

        // A new interstitial replaces any earlier one in the shared field; showIfPossible goes to
        // AdmobIntCallback, which shows the ad on load when it is true.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        admobInterstitial.setAdUnitId(adId);
        admobInterstitial.setAdListener(new AdInstanceImpl.AdmobIntCallback(activity, showIfPossible, adCallback));

        AdRequest adRequest = new AdRequest.Builder().build();

        admobInterstitial.loadAd(adRequest);


    }


    public static void showAdmobuIntAd(Activity activity, AdCallback adCallback) {
        Log.d("AdInstanceImpl", "showAdmobuIntAd");

        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        preferences.edit().putInt("last_int_type", ADMOB_ADTYPE).commit();
        // Shows a preloaded ad at once if it is ready; otherwise a fresh load with show-after-load
        // starts, so the ad appears later if it loads.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            EventTracker.trackEvent(activity, "AdmobPreloadShow");
            // The preloaded ad's events now go to this caller's callback.
            admobInterstitial.setAdListener(new AdInstanceImpl.AdmobIntCallback(activity, false, adCallback));
            admobInterstitial.show();
        } else {
            loadAdmobIntAd(activity, adCallback, true);
        }


    }

    public static void showDuInterstitialAd(final Activity activity, final AdCallback callback) {
        // Network to try after a DU interstitial failure; default 0 ends the chain.
        final int adType = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).getInt(ADTYPE_2, 0);
        // The DU SDK reports nothing to callback directly; it only reaches the QQ fallback when
        // ADTYPE_2 is 4.
        final InterstitialAd ad = new InterstitialAd(activity, 142319, InterstitialAd.Type.SCREEN);
        ad.setInterstitialListener(new AbsInterstitialListener() {
            @Override
            public void onAdReceive() {
                // Shown straight from the receive callback, so the interstitial appears as soon as
                // it loads.
                ad.show();
                Log.d("AdInstanceImpl", "call to onAdReceive()!");
            }

            @Override
            public void onAdFail(int errcode) {
                Log.d("AdInstanceImpl", "call to onAdFail, errorcode(" + errcode + ")");
                if (adType == QQ_ADTYPE) {
                    showQQInterstitialAd(activity, callback);
                }
            }
        });
        ad.load();
    }


    public static void showInterstitialAd(Activity activity, AdCallback callback) {
        // Same language split as addBannerView: "zh" goes to QQ, any other language to Facebook
        // and then its ADTYPE_1 fallback.
        String language = Locale.getDefault().getLanguage();
        if (language.equals("zh")) {
            showQQInterstitialAd(activity, callback);
        } else {
            showFBIntAd(activity, callback);
        }
    }


    public static void showQQInterstitialAd(final Activity activity, final AdCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Records QQ as the last interstitial network before the request is made.
        preferences.edit().putInt("last_int_type", QQ_ADTYPE).commit();
        String appId = preferences.getString(QQ_APP_KEY, "");
        String adId = preferences.getString(QQ_INT_ID, "");
        // Both ids fall back together when either is empty, as in the QQ banner.
        if (adId.isEmpty() || appId.isEmpty()) {
            appId = AdInstanceConfig.DEFAULT_QQ_APP_ID;
            adId = AdInstanceConfig.DEFAULT_QQ_INT_ID;
        }
        Log.d("AdInstanceImpl", "showQQInterstitialAd " + appId + "   " + adId);
        final InterstitialAD iad = new InterstitialAD(activity, appId, adId);
        iad.setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onNoAD(int errcode) {
                Log.i("AdInstanceImpl", "qq LoadInterstitialAd Fail:" + errcode);
                EventTracker.trackEvent(activity, "QQNoADInt");
                // The static flag is set after the first no-fill, so at most one 3-second retry is
                // posted across all QQ interstitials; later no-fills only log and track.
                if (!qqIntRetryScheduled) {
                    activity.getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reloads the same InterstitialAD with the same listener, so a success
                            // still shows and reports to the original callback.
                            iad.loadAD();
                        }
                    }, 3000);
                }
                qqIntRetryScheduled = true;
            }

            @Override
            public void onADReceive() {
                EventTracker.trackEvent(activity, "QQADShowInt");
                Log.i("AdInstanceImpl", "showQQInterstitialAd onADReceive:");
                // Shown on receipt, then onAdShow is reported; onADClosed later reports
                // onAdDismissed.
                iad.show();
                callback.onAdShow();
            }

            @Override
            public void onADClosed() {

                callback.onAdDismissed();

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                EventTracker.trackEvent(activity, "QQADClickInt");
                Log.i("AdInstanceImpl", "showQQInterstitialAd QQADClickInt:");
            }

        });
        iad.loadAD();
    }

    public static void showFBIntAd(final Activity activity, final AdCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        String adId = preferences.getString(FB_INT_ID, "");
        if (adId.isEmpty()) {
            adId = AdInstanceConfig.DEFAULT_FB_INT_ID;
            Log.d("AdInstanceImpl", "FB INT key not set");
        }
        // Loaded and shown as soon as it loads; the caller's callback is used only if the chain
        // falls back to DU or QQ.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, adId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                EventTracker.trackEvent(activity, "FBIntShow");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.d("AdInstanceImpl", "FBIntError:" + error.getErrorMessage());

                // Read when the error arrives rather than before the load, so a value stored
                // meanwhile is used; default DU, and any value other than 3 or 4 ends the chain.
                int adType = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).getInt(ADTYPE_1, DUAPPS_ADTYPE);
                if (adType == DUAPPS_ADTYPE) {
                    showDuInterstitialAd(activity, callback);
                } else if (adType == QQ_ADTYPE) {
                    showQQInterstitialAd(activity, callback);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                EventTracker.trackEvent(activity, "FBIntClick");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }


    /**
     * No-op base where callers override only the events they need.
     */
    public static class AdCallback {
        public void onAdShow() {

        }

        public void onAdFailed() {

        }

        public void onAdDismissed() {

        }
    }

    /**
     * Carries the caller's AdCallback and whether to show on load, and drives reload or QQ
     * fallback on failure.
     */
    private static class AdmobIntCallback extends AdListener {
        private boolean showAfterLoad = false;
        private AdCallback adCallback = null;
        private Activity activity;

        AdmobIntCallback(Activity activity, boolean showAfterLoad, AdCallback adCallback) {
            this.activity = activity;
            this.showAfterLoad = showAfterLoad;
            this.adCallback = adCallback;
        }

        @Override
        public void onAdClosed() {
            if (adCallback != null) {
                adCallback.onAdDismissed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The caller hears onAdFailed before any reload or fallback, so a later success still
            // reports onAdShow.
            if (adCallback != null) {
                adCallback.onAdFailed();
            }

            // If the shared flag says an AdMob interstitial had loaded, the failure starts a new
            // AdMob load with the same settings instead of falling back.
            if (admobIntLoaded) {
                loadAdmobIntAd(activity, adCallback, showAfterLoad);
                return;
            }

            admobIntLoaded = false;

            // Fallback happens only when the ad was meant to be shown, so a failed silent preload
            // just stops; "admobonly" set to true also suppresses the QQ fallback.
            if (showAfterLoad) {
                if (activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).getBoolean("admobonly", false)) {
                    return;
                }
                showQQInterstitialAd(activity, adCallback);
            }

        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdLoaded() {
            admobIntLoaded = true;
            // Reported on load, even for a preload that is not shown yet.
            if (adCallback != null) {
                adCallback.onAdShow();
            }
            Log.d("AdInstanceImpl", "ONE onAdLoaded");
            if (showAfterLoad) {
                // Shows the shared admobInterstitial, which is this listener's ad unless a later
                // loadAdmobIntAd has replaced it.
                if (admobInterstitial != null) {

                    if (admobInterstitial.isLoaded()) {
                        EventTracker.trackEvent(activity, "AdmobShowInt");
                        admobInterstitial.show();
                    }

                }
            }

        }

        @Override
        public void onAdOpened() {

        }
    }


    /**
     * Banner listener that attaches the view when it loads and picks the fallback network on
     * failure.
     */
    static class AdmobCallback extends AdListener {
        private Activity activity;
        private ViewGroup container;
        private AdCallback adCallback;
        private AdView adMobView;

        public AdmobCallback(Activity activity, ViewGroup container, AdCallback adCallback, AdView adMobView) {
            super();

            this.activity = activity;
            this.container = container;
            this.adCallback = adCallback;
            this.adMobView = adMobView;
        }

        @Override
        public void onAdLoaded() {
            admobBannerReady = true;
            Log.d("AdInstanceImpl", "AdmobCallback onAdLoaded");
            if (adMobView != null) {
                container.removeAllViews();
                container.addView(adMobView);
            }
            // Unlike AdmobIntCallback, adCallback is called without a null check, so callers of
            // addAdmobBannerView must pass one.
            adCallback.onAdShow();
        }

        @Override
        public void onAdFailedToLoad(int error) {

            // Once this banner has loaded, a later failure restarts locale-based selection instead
            // of going to Facebook.
            if (admobBannerReady) {
                // A banner that has loaded before goes back through addBannerView, which picks QQ
                // or Facebook by language.
                addBannerView(activity, container, adCallback);
                return;
            }

            admobBannerReady = false;
            Log.d("AdInstanceImpl", "AdmobCallback onAdFailedToLoad " + error);

            // With "admobonly" true the failure ends here, with no fallback and no caller
            // callback.
            if (activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).getBoolean("admobonly", false)) {
                return;
            }
            // The Facebook banner is handed the same container and callback, so its own ADTYPE_1
            // fallback may continue the chain.
            addFbBannerView(activity, container, adCallback);
        }
    }


    /**
     * Dismissal reaches the caller as onAdDismissed, and a no-fill as onAdFailed.
     */
    private static class SplashCallback implements SplashADListener {

        private Activity activity;
        private AdCallback callback;

        public SplashCallback(Activity activity, AdCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onADPresent() {

            Log.i("AdInstanceImpl", "onADPresent");

        }

        @Override
        public void onADClicked() {

            Log.i("AdInstanceImpl", "onADClicked");

        }

        @Override
        public void onADTick(long l) {

        }

        @Override
        public void onADExposure() {

            Log.i("AdInstanceImpl", "onADExposure");

        }

        @Override
        public void onADDismissed() {
            Log.i("AdInstanceImpl", "onADDismissed");
            // callback must be non-null, since both dismissal and no-fill call it without a check.
            callback.onAdDismissed();
        }

        @Override
        public void onNoAD(int i) {
            Log.i("AdInstanceImpl", "onNoAD");
            // No retry or other network follows a splash no-fill; the caller decides what to do
            // next.
            callback.onAdFailed();

        }

    }

}

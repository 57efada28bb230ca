/*
 * Tests AdInstanceImpl's static ad entry points: which network's banner, splash or interstitial
 * they pick for the default locale, how the ADTYPE values in the config preferences change the
 * fallback order, the admob preload, ids read from the config file, and the retry limits. Each
 * test tells standin.AdServer which placement ids fill, calls an entry point, then advances the
 * main looper and compares the words RecordingCallback heard. AdInstanceImpl keeps retry and
 * preload state in static fields that survive from one test to the next, so setUp resets them. The
 * default locale is JVM-wide, so it is set in setUp and restored in tearDown.
 */
package com.pelmedex.libdex;

import static com.pelmedex.libdex.AdInstanceConfig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.duapps.ad.banner.BannerAdView;
import com.pelmedex.eggs.RecordingCallback;
import com.qq.e.ads.banner.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdInstanceImplTest {
    /**
     * Saved before any test changes the default locale, so tearDown can put it back.
     */
    private final Locale locale = Locale.getDefault();
    private final RecordingCallback cb = new RecordingCallback();
    /**
     * An alias of cb's list; take() clears it through this alias.
     */
    private final List<String> heard = cb.heard;
    private Activity activity;
    private FrameLayout box;

    @Before
    public void setUp() {
        // US is the baseline, so only tests that switch to CHINA take the China-locale path.
        Locale.setDefault(Locale.US);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(activity);
        // Resets the static retry counter, the interstitial retry flag and the preloaded admob
        // interstitial, so no retry budget or preload carries over from an earlier test.
        AdInstanceImpl.bannerRetryCount = 0;
        AdInstanceImpl.qqIntRetryScheduled = false;
        AdInstanceImpl.admobInterstitial = null;
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // Drops all fills, so a served id never leaks into the next test.
        AdServer.clear();
    }

    /**
     * Advances the main looper by the given number of seconds, which runs the AdServer answers and
     * any delayed retries that fall due. It then returns a copy of the words heard and clears the
     * list, so each assertion sees only what happened since the previous take.
     */
    private List<String> take(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        List<String> got = new ArrayList<>(heard);
        heard.clear();
        return got;
    }

    /**
     * The value's runtime type picks the setter: an Integer or Boolean keeps its type, and
     * anything else is cast to String, which would throw ClassCastException for other types.
     * commit() writes synchronously, so the next AdInstanceImpl call reads the new value.
     */
    private void put(String key, Object value) {
        if (value instanceof Integer) {
            prefs().putInt(key, (Integer) value).commit();
        } else if (value instanceof Boolean) {
            prefs().putBoolean(key, (Boolean) value).commit();
        } else {
            prefs().putString(key, (String) value).commit();
        }
    }

    private android.content.SharedPreferences.Editor prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name must be AdInstanceImpl.CONFIG_FILE for
        // AdInstanceImpl to see these values.
        return activity.getSharedPreferences(AdInstanceImpl.CONFIG_FILE, 0).edit();
    }

    /**
     * Replaces the shared box, so child-count checks see only the views added by the next call.
     */
    private FrameLayout newBox() {
        return box = new FrameLayout(activity);
    }

    /**
     * Looks for a log entry with tag "EventTracker" whose message is exactly the given event; for
     * tracked events the logcat output is the only thing checked.
     */
    private boolean tracked(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            if (item.msg.equals(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerFollowsLocale() {
        AdServer.serve(DEFAULT_FB_BANNER_ID);
        AdInstanceImpl.addBannerView(activity, box, cb);
        // The words from the first banner are thrown away; only the view type is checked.
        take(1);
        assertTrue(box.getChildAt(0) instanceof com.facebook.ads.AdView);

        Locale.setDefault(Locale.CHINA);
        AdServer.serve(DEFAULT_QQ_BANNER_ID);
        AdInstanceImpl.addBannerView(activity, box, cb);
        // After the switch to CHINA, the QQ banner loads and reports "show", and the box ends with
        // that banner as its only child, not the earlier Facebook view.
        assertEquals(List.of("show"), take(1));
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void admobBannerShowsOnLoad() {
        AdServer.serve(DEFAULT_ADMOB_BANNER_ID);
        // addAdmobBannerView returns the view it put into the box.
        Object view = AdInstanceImpl.addAdmobBannerView(activity, box, cb);
        assertEquals(List.of("show"), take(1));
        assertSame(view, box.getChildAt(0));
    }

    @Test
    public void splashDismissesOrFails() {
        AdServer.serve(DEFAULT_QQ_SPLASH_ID);
        AdInstanceImpl.addSplashAd(activity, box, cb);
        // A served QQ splash reports only "dismissed", never "show"; with nothing served it
        // reports "failed".
        assertEquals(List.of("dismissed"), take(1));

        AdServer.clear();
        AdInstanceImpl.addSplashAd(activity, box, cb);
        assertEquals(List.of("failed"), take(1));
    }

    @Test
    public void interstitialFollowsLocale() {
        AdServer.serve(DEFAULT_FB_INT_ID);
        AdInstanceImpl.showInterstitialAd(activity, cb);
        take(1);
        // Under US the callback's words are not checked, only the logged "FBIntShow" event.
        assertTrue(tracked("FBIntShow"));

        Locale.setDefault(Locale.CHINA);
        AdServer.serve(DEFAULT_QQ_INT_ID);
        AdInstanceImpl.showInterstitialAd(activity, cb);
        assertEquals(List.of("show", "dismissed"), take(1));
    }

    @Test
    public void admobInterstitialPreloadsOncePerActivityAndShows() {
        AdServer.serve(DEFAULT_ADMOB_INT_ID);
        RecordingCallback preload = new RecordingCallback();
        // The preload reports "show" on its own callback, and a second check for the same activity
        // keeps the same admobInterstitial object rather than loading again.
        AdInstanceImpl.checkToPreloadAdmobInt(activity, preload);
        take(1);
        assertEquals(List.of("show"), preload.heard);
        Object preloaded = AdInstanceImpl.admobInterstitial;
        AdInstanceImpl.checkToPreloadAdmobInt(activity, preload);
        assertSame(preloaded, AdInstanceImpl.admobInterstitial);

        // Showing the preloaded interstitial reports "dismissed" to the new callback and leaves
        // the preload callback's list unchanged.
        AdInstanceImpl.showAdmobuIntAd(activity, cb);
        assertEquals(List.of("dismissed"), take(1));
        assertEquals(List.of("show"), preload.heard);
        assertTrue(tracked("AdmobPreloadShow"));
    }

    @Test
    public void bannerFallbackPicksByAdTypes() {
        // With only id 142318 served and default settings, the banner that loads is a DU
        // BannerAdView.
        AdServer.serve("142318");
        AdInstanceImpl.addBannerView(activity, box, cb);
        assertEquals(List.of("show"), take(1));
        assertTrue(box.getChildAt(0) instanceof BannerAdView);

        AdServer.clear();
        AdServer.serve(DEFAULT_QQ_BANNER_ID);
        // With only the QQ id served, the default order reports "failed" once and never reaches
        // QQ. Setting ADTYPE_2 to 4 adds QQ as the second choice: "failed", then "show", with a QQ
        // BannerView as the only child.
        AdInstanceImpl.addBannerView(activity, newBox(), cb);
        assertEquals(List.of("failed"), take(1));
        put(AdInstanceImpl.ADTYPE_2, 4);
        AdInstanceImpl.addBannerView(activity, newBox(), cb);
        assertEquals(List.of("failed", "show"), take(1));
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof BannerView);

        // ADTYPE_1 set to 4 gives QQ straight away. ADTYPE_1 set to 2, with ADTYPE_2 still 4,
        // produces no word at all and adds no view.
        put(AdInstanceImpl.ADTYPE_1, 4);
        AdInstanceImpl.addBannerView(activity, newBox(), cb);
        assertEquals(List.of("show"), take(1));
        put(AdInstanceImpl.ADTYPE_1, 2);
        AdInstanceImpl.addBannerView(activity, newBox(), cb);
        assertEquals(List.of(), take(1));
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void interstitialFallbackPicksByAdTypes() {
        // With only the QQ interstitial served, the defaults produce no word at all, not even
        // "failed".
        AdServer.serve(DEFAULT_QQ_INT_ID);
        AdInstanceImpl.showInterstitialAd(activity, cb);
        assertEquals(List.of(), take(1));
        put(AdInstanceImpl.ADTYPE_1, 4);
        AdInstanceImpl.showInterstitialAd(activity, cb);
        assertEquals(List.of("show", "dismissed"), take(1));
        // A first choice of 3 with a second choice of 4 still ends in the QQ interstitial's "show"
        // and "dismissed".
        put(AdInstanceImpl.ADTYPE_1, 3);
        put(AdInstanceImpl.ADTYPE_2, 4);
        AdInstanceImpl.showInterstitialAd(activity, cb);
        assertEquals(List.of("show", "dismissed"), take(1));

        // Once 142319 is also served with ADTYPE_1 at 3, the callback hears nothing. The same is
        // true for ADTYPE_1 at 2 with only QQ served.
        AdServer.serve("142319");
        AdInstanceImpl.showInterstitialAd(activity, cb);
        assertEquals(List.of(), take(1));
        put(AdInstanceImpl.ADTYPE_1, 2);
        AdServer.clear();
        AdServer.serve(DEFAULT_QQ_INT_ID);
        AdInstanceImpl.showInterstitialAd(activity, cb);
        assertEquals(List.of(), take(1));
    }

    @Test
    public void admobOnlyStopsFallbacks() {
        AdServer.serve(DEFAULT_FB_BANNER_ID);
        AdServer.serve(DEFAULT_QQ_INT_ID);
        // No admob id is served, so the two admob calls fall back: together they report "failed",
        // "show" and "dismissed", and the box ends with a Facebook AdView.
        AdInstanceImpl.addAdmobBannerView(activity, box, cb);
        AdInstanceImpl.showAdmobuIntAd(activity, cb);
        assertEquals(List.of("failed", "show", "dismissed"), take(1));
        assertTrue(box.getChildAt(0) instanceof com.facebook.ads.AdView);

        // With the "admobonly" preference true, the two calls together report a single "failed"
        // and add no view.
        put("admobonly", true);
        AdInstanceImpl.addAdmobBannerView(activity, newBox(), cb);
        AdInstanceImpl.showAdmobuIntAd(activity, cb);
        assertEquals(List.of("failed"), take(1));
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void idsFallBackToConfigAndQqIdsTogether() {
        // Ids stored in the config file replace the defaults: the banner loads fb1. The splash
        // still fails while only its id is stored.
        put(AdInstanceImpl.FB_BANNER_ID, "fb1");
        put(AdInstanceImpl.QQ_SPLASH_ID, "splash1");
        AdServer.serve("fb1");
        AdServer.serve("splash1");
        AdInstanceImpl.addBannerView(activity, box, cb);
        AdInstanceImpl.addSplashAd(activity, box, cb);
        assertEquals(List.of("failed"), take(1));
        assertTrue(box.getChildAt(0) instanceof com.facebook.ads.AdView);

        // Once the QQ app key is stored as well, the same splash id loads and reports "dismissed".
        put(AdInstanceImpl.QQ_APP_KEY, "app1");
        AdInstanceImpl.addSplashAd(activity, box, cb);
        assertEquals(List.of("dismissed"), take(1));
    }

    @Test
    public void qqRetriesAreLimitedPerProcess() {
        Locale.setDefault(Locale.CHINA);
        // Under CHINA with nothing served, one banner call reports "failed" 7 times within 60 s. A
        // second call reports it only once, because the static retry count is used up and stays
        // used up for the whole process until setUp resets it.
        AdInstanceImpl.addBannerView(activity, box, cb);
        assertEquals(7, Collections.frequency(take(60), "failed"));
        AdInstanceImpl.addBannerView(activity, newBox(), cb);
        assertEquals(List.of("failed"), take(60));

        AdInstanceImpl.showInterstitialAd(activity, cb);
        take(1);
        // An interstitial first requested with nothing served still shows once the id is served 1
        // s later, because a retry scheduled by the failed load picks up the new fill.
        AdServer.serve(DEFAULT_QQ_INT_ID);
        assertEquals(List.of("show", "dismissed"), take(3));
        AdServer.clear();
        // The same sequence a second time produces nothing in 10 s: the retry is not scheduled
        // again in this process.
        AdInstanceImpl.showInterstitialAd(activity, cb);
        take(1);
        AdServer.serve(DEFAULT_QQ_INT_ID);
        assertEquals(List.of(), take(10));
    }
}

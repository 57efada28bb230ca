/*
 * Checks OfferWallAdList directly, with a listener that records "arrival" and "error" in calls.
 * The cases are: installed apps are dropped; empty and failed requests both report an error;
 * hasMoreAds() over successive loads; type-2 ads are sent to the cache broadcast and a failed
 * cache result removes its ad; and release() stops the posted callbacks. Most tests idle the main
 * looper after load(), because the results reach the listener through runnables posted there.
 */
package com.duapps.ad.offerwall.adlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.duapps.ad.entity.AdData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class OfferWallAdListTest {

    /**
     * The same action that CacheResultReceiver accepts; the test both listens on it and sends a
     * failed result with it.
     */
    private static final String ACTION = "action_notify_preparse_cache_result";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final AdListListener listener = new AdListListener() {
        @Override
        public void onAdsArrival() {
            calls.add("arrival");
        }

        @Override
        public void onAdsError() {
            calls.add("error");
        }
    };

    @After
    public void tearDown() {
        AdServer.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdData ad(String pkg, int type) {
        return new AdData(pkg, type, pkg);
    }

    private OfferWallAdList load(int pid, int count) {
        OfferWallAdList list = new OfferWallAdList(pid, context, listener);
        list.load(count);
        idle();
        return list;
    }

    @Test
    public void loadDropsInstalledAppsAndReportsArrival() {
        PackageInfo info = new PackageInfo();
        info.packageName = "app.c";
        shadowOf(context.getPackageManager()).installPackage(info);
        AdServer.serve("1", ad("app.a", 1), ad("app.b", 1), ad("app.c", 1));
        OfferWallAdList list = load(1, 20);
        assertEquals(Arrays.asList("arrival"), calls);
        assertEquals(2, list.getValidCount());
        assertEquals(2, list.getValidAds().size());
    }

    @Test
    public void emptyPageAndFailedRequestAreErrors() {
        // Pid 2 serves a page with no ads and pid 3 is not served; both end in "error", matching
        // NoAdsRunnable's inherited run().
        AdServer.serve("2");
        load(2, 20);
        load(3, 20);
        assertEquals(Arrays.asList("error", "error"), calls);
    }

    @Test
    public void hasMoreAdsOverPages() {
        AdServer.serve("4", ad("a", 1), ad("b", 1), ad("c", 1));
        OfferWallAdList list = new OfferWallAdList(4, context, listener);
        assertTrue(list.hasMoreAds());
        list.load(2);
        idle();
        // After loading 2 of the 3 served ads, more remain; a further load of 3 leaves none.
        assertTrue(list.hasMoreAds());
        list.load(3);
        idle();
        assertFalse(list.hasMoreAds());
    }

    @Test
    public void typeTwoAdsAreRecachedAndAFailedCacheDropsItsAd() {
        final List<String> cached = new ArrayList<>();
        BroadcastReceiver recorder = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                cached.add(intent.getStringExtra("package_name"));
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(recorder, new IntentFilter(ACTION));
        AdServer.serve("5", ad("a", 2), ad("b", 1));
        OfferWallAdList list = load(5, 20);
        // Called only for its effect: afterwards the type-2 ad "a" is broadcast for caching, and
        // the type-1 ad "b" is not.
        list.getValidAds();
        idle();
        assertEquals(Arrays.asList("a"), cached);
        assertEquals(2, list.getValidCount());
        // cached must be set to false explicitly, because CacheResultReceiver ignores an absent
        // extra and counts it as true.
        manager.sendBroadcast(new Intent(ACTION).putExtra("package_name", "b").putExtra("cached", false));
        idle();
        manager.unregisterReceiver(recorder);
        assertEquals(1, list.getValidCount());
    }

    @Test
    public void releaseStopsTheCallbacks() {
        AdServer.serve("6", ad("a", 1));
        OfferWallAdList list = new OfferWallAdList(6, context, listener);
        list.load(20);
        // release() runs before idle(), so the posted runnable finds a null listener when it runs
        // and calls nothing.
        list.release();
        idle();
        assertTrue(calls.isEmpty());
    }
}

/*
 * Checks FacebookInterstitialCacheManager under Robolectric. Each test serves chosen placement ids
 * through AdServer, builds a manager for its own slot, runs refresh(), and checks the count of
 * valid ads and what pollAd() returns. The tests cover filling from two ids in order, showing a
 * polled ad while the other stays loaded, out-of-range cache sizes falling back to 1, an empty id
 * list, and a failing id being skipped. tearDown clears AdServer so served ids do not carry into
 * the next test.
 */
package com.duapps.ad.interstitial.facebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duapps.ad.base.PlacementIdConfig;
import com.duapps.ad.entity.strategy.NativeAd;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialCacheManagerTest {

    @After
    public void tearDown() {
        AdServer.clear();
    }

    private FacebookInterstitialCacheManager manager(int slot, int cacheSize, String... ids) {
        // The ids go into PlacementIdConfig for the slot before the manager is built; each test
        // uses its own slot.
        PlacementIdConfig.getInstance(RuntimeEnvironment.getApplication()).setFacebookPlacementIds(slot, Arrays.asList(ids));
        return new FacebookInterstitialCacheManager(RuntimeEnvironment.getApplication(), slot, 0, cacheSize, "test");
    }

    /**
     * Runs the cache's thread and the main looper until the refresh settles, then lets wall-clock
     * time pass: an ad counts as valid only once its load time lies in the past.
     */
    private void refresh(FacebookInterstitialCacheManager m) throws InterruptedException {
        m.refreshAds(false);
        // Runs several rounds, because work run on one looper can post to the other; eight passes
        // let such a chain settle.
        for (int i = 0; i < 8; i++) {
            shadowOf(m.handler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(5);
    }

    @Test
    public void refreshFillsFromBothIdsAndPolledAdShows() throws Exception {
        AdServer.serve("fb-a");
        AdServer.serve("fb-b");
        FacebookInterstitialCacheManager m = manager(1, 2, "fb-a", "fb-b");
        refresh(m);
        assertEquals(2, m.countValidAds());

        FacebookInterstitialWrapper first = (FacebookInterstitialWrapper) m.pollAd();
        FacebookInterstitialWrapper second = (FacebookInterstitialWrapper) m.pollAd();
        // pollAd() hands the ads back in the order of the placement ids.
        assertEquals("fb-a", first.getPlacementId());
        assertEquals("fb-b", second.getPlacementId());

        InterstitialAd fb = (InterstitialAd) first.getRealData();
        assertTrue(fb.isAdLoaded());
        // Showing the first ad unloads only its InterstitialAd and logs one AdEventReporter entry;
        // the second ad stays loaded.
        first.registerViewForInteraction(null);
        assertFalse(fb.isAdLoaded());
        assertEquals(1, ShadowLog.getLogsForTag("AdEventReporter").size());
        assertTrue(((InterstitialAd) second.getRealData()).isAdLoaded());
    }

    @Test
    public void cacheSizeOutOfRangeCachesOne() throws Exception {
        AdServer.serve("fb-c");
        // 0 and 8 both give a cache size of 1; each pass builds a new manager for slot 2.
        for (int size : new int[] {0, 8}) {
            FacebookInterstitialCacheManager m = manager(2, size, "fb-c");
            refresh(m);
            assertEquals(1, m.getCacheSize());
            assertEquals(1, m.countValidAds());
        }
    }

    @Test
    public void noPlacementIdsEndsEmptyAndCanRefreshAgain() throws Exception {
        FacebookInterstitialCacheManager m = manager(3, 1);
        refresh(m);
        assertEquals(0, m.countValidAds());
        assertNull(m.pollAd());
        refresh(m);
        // Each refresh reaches the request step; a stuck refresh would stop at "already refreshing".
        assertEquals(2, ShadowLog.getLogsForTag("DuNativeAd").size());
    }

    @Test
    public void loadErrorMovesOnToNextRequest() throws Exception {
        AdServer.serve("fb-ok");
        // fb-none is never served, so its request fails and the refresh goes on to fb-ok; a cache
        // size of 2 ends with one ad.
        FacebookInterstitialCacheManager m = manager(4, 2, "fb-none", "fb-ok");
        refresh(m);
        assertEquals(1, m.countValidAds());
        assertEquals("fb-ok", ((FacebookInterstitialWrapper) m.pollAd()).getPlacementId());
        assertNull(m.pollAd());
    }
}

/*
 * Drives OfferWallPresenter through Screen, a subclass that records every show call. The pids are
 * served or left unserved by AdServer, and the recorded list is compared with the expected one
 * after the main looper idles. The cases are: both the list and the native ad arrive, the list
 * fails in three different orders, and a native ad arrives even though the list fails.
 */
package com.duapps.ad.offerwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.strategy.NativeAd;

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
public class OfferWallPresenterTest {

    /** Records what the presenter asks the screen to show. */
    static class Screen extends OfferWallPresenter {
        /**
         * Holds titles, null for a missing native ad, Integer error codes and "done" in call
         * order, so one equality check covers both what was shown and in what order.
         */
        final List<Object> shown = new ArrayList<>();

        Screen(int listPid, int nativePid) {
            super(RuntimeEnvironment.getApplication(), listPid, nativePid);
        }

        @Override
        protected void showAds(List<NativeAd> ads) {
            for (NativeAd ad : ads) {
                shown.add(ad.getAdTitle());
            }
        }

        @Override
        protected void showNativeAd(NativeAd ad) {
            shown.add(ad == null ? null : ad.getAdTitle());
        }

        @Override
        protected void showError(int code) {
            shown.add(code);
        }

        @Override
        protected void finishLoading() {
            shown.add("done");
        }
    }

    @After
    public void tearDown() {
        AdServer.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Screen load(int listPid, int nativePid) {
        Screen screen = new Screen(listPid, nativePid);
        screen.load(20);
        idle();
        return screen;
    }

    @Test
    public void showsTheListAdsAndTheNativeAd() {
        PackageInfo info = new PackageInfo();
        info.packageName = "app.c";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        AdServer.serve("1", new AdData("app.a", 1, "A"), new AdData("app.b", 1, "B"), new AdData("app.c", 1, "C"));
        AdServer.serve("2", new AdData("app.n", 1, "N"));
        // app.c is installed, so C is left out; N comes after the list ads and before "done".
        assertEquals(Arrays.asList("A", "B", "N", "done"), load(1, 2).shown);
    }

    @Test
    public void listErrorShowsThreeOrFour() {
        Screen screen = new Screen(3, 4);
        // Pids 3 and 4 are not served, so both requests fail; running the list to its error before
        // the native request starts makes the list fail first, and 3 is shown.
        screen.adList.load(20);
        idle();
        screen.duNativeAd.load();
        idle();
        assertEquals(Arrays.asList(3), screen.shown);
        // The native ad fails before the list here; then with no native ad needed.
        assertEquals(Arrays.asList(4), load(3, 4).shown);
        assertEquals(Arrays.asList(4), load(3, 0).shown);
    }

    @Test
    public void nativeAdThatArrivedBeforeTheListErrorIsShown() {
        AdServer.serve("2", new AdData("app.n", 1, "N"));
        // Only N is shown: no error code and no "done" follow the list's failure.
        assertEquals(Arrays.asList("N"), load(3, 2).shown);
    }
}

/*
 * Drives DuTriggerADActivity through Robolectric with an intent whose "bundle" extra holds the
 * placement id under "pid". The activity's DuNativeAd load is answered by standin.AdServer. With
 * Choreographer frames paused, idleMs advances the clock in 16 ms frames, so the box animations
 * reach known points. The tests check which views are showing just before and at the moment the
 * card appears, the fail-and-retry path, and an intent without a bundle.
 */
package com.seldazo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.duapps.ad.entity.AdData;
import com.pelmedex.eggs.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class DuTriggerADActivityTest {

    @Before
    public void setUp() {
        // Frames run only as the tests move the clock; the box's endless animations would move it.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Drops all fills, so a served pid never leaks into the next test.
        AdServer.clear();
    }

    private static ActivityController<DuTriggerADActivity> open(Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible before any
        // test step runs.
        return Robolectric.buildActivity(DuTriggerADActivity.class, intent).setup();
    }

    /**
     * The pid goes into a Bundle that is stored under the "bundle" extra, because that is the
     * nesting the activity reads.
     */
    private static ActivityController<DuTriggerADActivity> openPid(int pid) {
        Bundle bundle = new Bundle();
        bundle.putInt("pid", pid);
        return open(new Intent().putExtra("bundle", bundle));
    }

    /** Moves the clock frame by frame, so the animations run their course. */
    private static void idleMs(long ms) {
        // With 16 ms steps, about one frame at 60 Hz, 3499 ms runs as 218 steps of 16 ms plus one
        // of 11 ms. The final idle() runs whatever falls due at the end time.
        for (long step; ms > 0; ms -= step) {
            step = Math.min(ms, 16);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int shown(DuTriggerADActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void servedPidShowsAdTitleOnCardAfterBoxOpens() {
        AdServer.serve("7", new AdData("com.example.game", 0, "Egg Hunt"));
        ActivityController<DuTriggerADActivity> c = openPid(7);
        DuTriggerADActivity a = c.get();
        idleMs(3499);
        // At 3499 ms the card is still GONE and the box views are showing; one more millisecond
        // makes the card visible, so the opening sequence lasts exactly 3500 ms here.
        assertEquals(View.GONE, shown(a, R.id.trigger_ad_card));
        assertEquals(View.VISIBLE, shown(a, R.id.box_top));
        assertEquals(View.VISIBLE, shown(a, R.id.box_inside));
        assertEquals(View.VISIBLE, shown(a, R.id.halo7));
        idleMs(1);
        View card = a.findViewById(R.id.trigger_ad_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The served AdData's title is what the R.id.container TextView shows, and the card gets a
        // click listener.
        assertEquals("Egg Hunt", ((TextView) a.findViewById(R.id.container)).getText().toString());
        assertTrue(card.hasOnClickListeners());
        assertEquals(View.INVISIBLE, shown(a, R.id.fail_text));
        c.destroy();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unservedPidShowsFailAndRetryLoadsOnceServed() {
        DuTriggerADActivity a = openPid(8).get();
        idleMs(3500);
        // With nothing served, after the same 3500 ms the fail text, the retry button and the
        // empty box interior show, while the full interior is INVISIBLE and the card stays GONE.
        assertEquals(View.VISIBLE, shown(a, R.id.fail_text));
        assertEquals(View.VISIBLE, shown(a, R.id.retry));
        assertEquals(View.VISIBLE, shown(a, R.id.box_inside_empty));
        assertEquals(View.INVISIBLE, shown(a, R.id.box_inside));
        assertEquals(View.GONE, shown(a, R.id.trigger_ad_card));

        AdServer.serve("8", new AdData("com.example.other", 0, "Second"));
        // Clicking retry hides the fail text and the retry button at once.
        a.findViewById(R.id.retry).performClick();
        assertEquals(View.INVISIBLE, shown(a, R.id.fail_text));
        assertEquals(View.INVISIBLE, shown(a, R.id.retry));
        // Only 100 ms later the card shows the newly served title, so a retry does not replay the
        // 3500 ms box sequence.
        idleMs(100);
        assertEquals(View.VISIBLE, shown(a, R.id.trigger_ad_card));
        assertEquals("Second", ((TextView) a.findViewById(R.id.container)).getText().toString());
    }

    @Test
    public void withoutBundleOpensBareLayoutAndDestroysCleanly() {
        // Without the "bundle" extra the layout still opens. Running its animations for 4000 ms
        // and then destroying the activity completes without an exception.
        ActivityController<DuTriggerADActivity> c = open(new Intent());
        assertEquals(View.VISIBLE, shown(c.get(), R.id.box_top));
        idleMs(4000);
        c.destroy();
        assertTrue(c.get().isDestroyed());
    }
}

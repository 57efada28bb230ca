/*
 * Robolectric checks of the ad views in this package: the AdChoicesView label's layout, its
 * widening after a touch and the link it opens, how MediaViewVideoRenderer decides autoplay, and
 * how a renderer volume change reaches the MediaView's listener. Each test builds its views
 * straight from NativeAd objects. Tests that depend on timing move the main looper's clock by hand
 * through idleFor, so delayed tasks posted by the views run only when a test advances that clock.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FacebookViewsTest {

    /**
     * The link every label gets; the last test expects the started ACTION_VIEW intent to carry
     * exactly this string as its data.
     */
    private static final String LINK = "https://example.com/adchoices";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an event at (1, 1) with down time and event time 0 and sends it through
     * dispatchTouchEvent, so the view's own touch handling and any touch listener see it as a real
     * touch.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due on the way,
     * including delayed ones; with 0 it only runs what is already due, such as a pending layout
     * pass.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void labelWithIconLaysOutAndATouchWidensItForAWhile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdChoicesView label = new AdChoicesView(activity, new NativeAd("Info", new NativeAd.Image(16, 16), LINK), true);
        // Passing the label's own layout params keeps the size the label sets for itself;
        // setContentView(View) alone would stretch it to match the parent.
        activity.setContentView(label, label.getLayoutParams());
        // Runs the pending layout pass, so getWidth and getHeight are no longer 0.
        idleFor(0);
        assertEquals(40, label.getWidth());
        assertEquals(36, label.getHeight());
        // Before any touch, the whole 40 px width belongs to the rest of the label and e has zero
        // width.
        assertEquals(0, label.e.getWidth());

        touch(label, MotionEvent.ACTION_UP);
        idleFor(400);
        // 400 ms after ACTION_UP, d is set and the label is wider, and all of the extra width goes
        // to e: for a width of 100, e would be 60.
        assertTrue(label.d);
        assertTrue(label.getWidth() > 40);
        assertEquals(label.getWidth() - 40, label.e.getWidth());

        // 3800 ms after the touch the label has returned to 40 px with e at 0, so the widened
        // state ends somewhere between 400 and 3800 ms after the touch.
        idleFor(3400);
        assertFalse(label.d);
        assertEquals(40, label.getWidth());
        assertEquals(0, label.e.getWidth());
    }

    /**
     * Combines the video URL, passed as the first argument of video(...), with the ad's autoplay
     * setting, passed as the last one, and the renderer's own setAutoplay flag, then returns what
     * shouldAutoplay decides. The renderer is built as an empty anonymous subclass.
     */
    private boolean autoplays(String video, int setting, boolean allowed) {
        MediaViewVideoRenderer renderer = new MediaViewVideoRenderer(app) {
        };
        renderer.setAutoplay(allowed);
        renderer.setNativeAd(new NativeAd(null, null, null).video(video, null, null, null, setting));
        return renderer.shouldAutoplay();
    }

    @Test
    public void rendererDecidesAutoplayByTheAdsSetting() {
        // DEFAULT follows the renderer's flag: true gives autoplay and false does not.
        assertTrue(autoplays("v.mp4", VideoAutoplayBehavior.DEFAULT, true));
        assertFalse(autoplays("v.mp4", VideoAutoplayBehavior.DEFAULT, false));
        // ON autoplays even when the renderer's flag is false.
        assertTrue(autoplays("v.mp4", VideoAutoplayBehavior.ON, false));
        // A setting of 0 never autoplays, even with the flag true.
        assertFalse(autoplays("v.mp4", 0, true));
        // Without a video URL nothing autoplays, even with ON and the flag true.
        assertFalse(autoplays(null, VideoAutoplayBehavior.ON, true));
    }

    @Test
    public void volumeSetThroughTheRendererReachesTheMediaViewsListener() {
        MediaView media = new MediaView(app);
        Object[] heard = new Object[2];
        // A dynamic proxy stands in for the listener and records only onVolumeChange. Every other
        // call returns null, which works only for void methods; a listener method with a primitive
        // return type would throw NullPointerException when that null is unboxed.
        media.setListener((MediaViewListener) Proxy.newProxyInstance(MediaViewListener.class.getClassLoader(),
                new Class<?>[] {MediaViewListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onVolumeChange")) {
                        heard[0] = args[0];
                        heard[1] = args[1];
                    }
                    return null;
                }));
        // The volume is set on the MediaView's renderer field, not on the MediaView itself, so the
        // assertions show that the renderer reports back to the view's listener with the view as
        // the first argument.
        media.renderer.setVolume(0.4f);
        assertSame(media, heard[0]);
        assertEquals(0.4f, heard[1]);
    }

    @Test
    public void labelIsHiddenOrShowsItsTextOrTheDefault() {
        // With hideAdChoices(true, false) the label is GONE and adds no children at all.
        AdChoicesView hidden = new AdChoicesView(app, new NativeAd("Info", null, LINK).hideAdChoices(true, false), true);
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0, hidden.getChildCount());

        // With hideAdChoices(true, true) the label is visible and has exactly one child, and e
        // shows the ad's text.
        AdChoicesView shown = new AdChoicesView(app, new NativeAd("Info", null, LINK).hideAdChoices(true, true), true);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals("Info", shown.e.getText().toString());
        assertEquals(1, shown.getChildCount());

        // An empty or null text both fall back to "AdChoices".
        assertEquals("AdChoices", new AdChoicesView(app, new NativeAd("", null, LINK), false).e.getText().toString());
        assertEquals("AdChoices", new AdChoicesView(app, new NativeAd(null, null, LINK), false).e.getText().toString());
    }

    @Test
    public void touchWhileTheTextShowsOpensTheLink() {
        AdChoicesView label = new AdChoicesView(app, new NativeAd("Info", new NativeAd.Image(16, 16), LINK), false);
        // ACTION_DOWN alone starts no activity; only the ACTION_UP that follows opens the link.
        touch(label, MotionEvent.ACTION_DOWN);
        assertNull(shadowOf(app).getNextStartedActivity());

        touch(label, MotionEvent.ACTION_UP);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
    }
}

/*
 * Hosts a com.facebook.ads.internal.view.v that fills this FrameLayout, and registers seven
 * listener objects on a.j() while it is built; pause(), setVolume() and seekTo() pass straight to
 * a. setNativeAd() hands the ad's values to a and keeps its autoplay behavior. shouldAutoplay()
 * combines that behavior with the autoplay flag and, for the default behavior, with the connection
 * type.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class MediaViewVideoRenderer extends FrameLayout {

    /**
     * Field initializers run after super() and before the constructor body, so af through al are
     * built with this while a is still null, and all of them exist by the time they are
     * registered.
     */
    private final com.facebook.ads.internal.view.c.a.m b = new af(this);

    final com.facebook.ads.internal.view.v a;

    private final com.facebook.ads.internal.view.c.a.k c = new ag(this);

    private final com.facebook.ads.internal.view.c.a.i d = new ah(this);

    private final com.facebook.ads.internal.view.c.a.q e = new ai(this);

    private final com.facebook.ads.internal.view.c.a.c f = new aj(this);

    private final com.facebook.ads.internal.view.c.a.v g = new ak(this);

    private final com.facebook.ads.internal.view.c.a.e h = new al(this);

    private boolean autoplay = true;

    /**
     * Starts true; while it is true, the connection type is not checked.
     */
    private boolean autoplayOnAnyConnection = true;

    /**
     * Holds 0 until setNativeAd() copies the ad's behavior into it.
     */
    private int autoplayBehavior;

    public MediaViewVideoRenderer(Context context) {
        super(context);

        a = new com.facebook.ads.internal.view.v(context);
        a.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(a);

        // All seven listeners are registered on a.j() during construction.
        a.j().a(b);
        a.j().a(c);
        a.j().a(d);
        a.j().a(e);
        a.j().a(f);
        a.j().a(g);
        a.j().a(h);
    }

    /**
     * Static no-ops reached from the listeners ag through al.
     */
    public static void d() {
    }

    public static void e() {
    }

    public static void f() {
    }

    public static void g() {
    }

    public static void h() {
    }

    public static void i() {
    }

    public final void pause() {
        a.k();
    }

    public final void setVolume(float volume) {
        a.a(volume);
    }

    public final void seekTo(int position) {
        a.b(position);
    }

    /**
     * Applies the ad's settings. autoplayBehavior then decides autoplay in shouldAutoplay().
     */
    public void setNativeAd(NativeAd ad) {
        a.a(ad.q(), ad.t());
        a.a(ad.p());
        a.b(ad.o());
        autoplayBehavior = ad.getVideoAutoplayBehavior();
    }

    /**
     * Sets the flag that shouldAutoplay() checks for VideoAutoplayBehavior.DEFAULT.
     */
    @Deprecated
    final void setAutoplay(boolean enabled) {
        this.autoplay = enabled;
    }

    // Decides whether playback may start automatically.
    public final boolean shouldAutoplay() {
        // Refuses in state j.g. ON always allows, and other behaviors refuse. For DEFAULT, autoplay
        // must be set, and when autoplayOnAnyConnection is false the connection must be
        // MOBILE_INTERNET.
        if (a.n() == com.facebook.ads.internal.view.c.c.j.g) {
            return false;
        }
        // Example: behavior ON returns true even with autoplay false, since autoplay is read only
        // for DEFAULT.
        if (autoplayBehavior == VideoAutoplayBehavior.DEFAULT) {
            if (!autoplay) {
                return false;
            }
            if (!this.autoplayOnAnyConnection && com.facebook.ads.internal.m.bb.c(this.getContext())
                    != com.facebook.ads.internal.m.bc.MOBILE_INTERNET) {
                return false;
            }
        } else if (autoplayBehavior != VideoAutoplayBehavior.ON) {
            return false;
        }
        return true;
    }

    public void c() {
    }
}

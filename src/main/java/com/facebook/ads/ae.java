package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class ae extends FrameLayout {

    private final com.facebook.ads.internal.view.c.a.m b = new af(this);

    static {
        ae.class.getSimpleName();
    }

    final com.facebook.ads.internal.view.v a;

    private final com.facebook.ads.internal.view.c.a.k c = new ag(this);

    private final com.facebook.ads.internal.view.c.a.i d = new ah(this);

    private final com.facebook.ads.internal.view.c.a.q e = new ai(this);

    private final com.facebook.ads.internal.view.c.a.c f = new aj(this);

    private final com.facebook.ads.internal.view.c.a.v g = new ak(this);

    private final com.facebook.ads.internal.view.c.a.e h = new al(this);

    private boolean j_3 = true;

    private boolean k = true;

    private int i;

    public ae(Context context) {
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

    public final void a() {
        a.k();
    }

    public final void a(float volume) {
        a.a(volume);
    }

    public final void a(int position) {
        a.b(position);
    }

    /**
     * Applies the ad's settings. i then decides autoplay in b().
     */
    public void a(am ad) {
        a.a(ad.q(), ad.t());
        a.a(ad.p());
        a.b(ad.o());
        i = ad.r();
    }

    /**
     * Sets the flag that b() checks for bf.a.
     */
    @Deprecated
    final void a(boolean enabled) {
        this.j_3 = enabled;
    }

    // Decides whether playback may start automatically.
    public final boolean b() {
        // Refuses in state j.g. bf.b always allows, and other values of i refuse. For bf.a, j_3
        // must be set, and when k is false the connection must be MOBILE_INTERNET.
        if (a.n() == com.facebook.ads.internal.view.c.c.j.g) {
            return false;
        }
        if (i == bf.a) {
            if (!j_3) {
                return false;
            }
            if (!this.k && com.facebook.ads.internal.m.bb.c(this.getContext())
                    != com.facebook.ads.internal.m.bc.MOBILE_INTERNET) {
                return false;
            }
        } else if (i != bf.b) {
            return false;
        }
        return true;
    }

    public void c() {
    }
}

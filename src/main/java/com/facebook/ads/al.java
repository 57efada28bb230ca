package com.facebook.ads;

/**
 * Every event calls the static no-op ae.i().
 */
final class al extends com.facebook.ads.internal.view.c.a.e {

    private ae a;

    al(ae adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        ae.i();
    }
}

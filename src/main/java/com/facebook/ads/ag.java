package com.facebook.ads;

/**
 * Every event calls the static no-op ae.d().
 */
final class ag extends com.facebook.ads.internal.view.c.a.k {

    private ae a;

    ag(ae adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        ae.d();
    }
}

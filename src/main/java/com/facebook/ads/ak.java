package com.facebook.ads;

/**
 * Every event calls the static no-op ae.h().
 */
final class ak extends com.facebook.ads.internal.view.c.a.v {

    private ae a;

    ak(ae adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        ae.h();
    }
}

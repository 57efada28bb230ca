package com.facebook.ads;

/**
 * Every event calls the static no-op ae.e().
 */
final class ah extends com.facebook.ads.internal.view.c.a.i {

    private ae a;

    ah(ae adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        ae.e();
    }
}

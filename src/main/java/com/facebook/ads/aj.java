package com.facebook.ads;

/**
 * Every event calls the static no-op ae.g().
 */
final class aj extends com.facebook.ads.internal.view.c.a.c {

    private ae a;

    aj(ae adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        ae.g();
    }
}

package com.facebook.ads;

/**
 * Every event calls the static no-op ae.f().
 */
final class ai extends com.facebook.ads.internal.view.c.a.q {

    private ae a;

    ai(ae adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        ae.f();
    }
}

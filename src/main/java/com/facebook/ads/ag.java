/*
 * Holds a MediaViewVideoRenderer; a() ignores its event argument and calls only a static method on
 * that class.
 */
package com.facebook.ads;

/**
 * Every event calls the static no-op MediaViewVideoRenderer.d().
 */
final class ag extends com.facebook.ads.internal.view.c.a.k {

    private MediaViewVideoRenderer a;

    ag(MediaViewVideoRenderer adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        MediaViewVideoRenderer.d();
    }
}

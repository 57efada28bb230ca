/*
 * Holds a MediaViewVideoRenderer; a() ignores its event argument and calls only a static method on
 * that class.
 */
package com.facebook.ads;

/**
 * Every event calls the static no-op MediaViewVideoRenderer.f().
 */
final class ai extends com.facebook.ads.internal.view.c.a.q {

    private MediaViewVideoRenderer a;

    ai(MediaViewVideoRenderer adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        MediaViewVideoRenderer.f();
    }
}

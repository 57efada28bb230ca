/*
 * Holds a MediaViewVideoRenderer; a() ignores its event argument and calls only a static method on
 * that class.
 */
package com.facebook.ads;

/**
 * Every event calls the static no-op MediaViewVideoRenderer.e().
 */
final class ah extends com.facebook.ads.internal.view.c.a.i {

    private MediaViewVideoRenderer a;

    ah(MediaViewVideoRenderer adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        MediaViewVideoRenderer.e();
    }
}

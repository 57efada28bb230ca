/*
 * On each event passed to a(), calls c() on the renderer given at construction, ignoring the event
 * argument.
 */
package com.facebook.ads;

final class af extends com.facebook.ads.internal.view.c.a.m {

    private MediaViewVideoRenderer a;

    af(MediaViewVideoRenderer adView) {
        this.a = adView;
    }

    @Override
    public final void a(com.facebook.ads.internal.h.u stateTransition) {
        a.c();
    }
}

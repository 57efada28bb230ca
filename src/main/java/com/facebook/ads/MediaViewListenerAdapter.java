/*
 * Translates the letter-named z callbacks into MediaViewListener calls, one each: a to volume
 * change, b to pause, c to play, d and e to fullscreen background and foreground, f to exit
 * fullscreen, g to enter fullscreen and h to complete.
 */
package com.facebook.ads;

/**
 * Forwards each z callback to listener a, always passing video ad b.
 */
final class MediaViewListenerAdapter implements com.facebook.ads.internal.view.z {

    /**
     * Neither field is checked for null; with a null listener, every callback throws
     * NullPointerException.
     */
    private MediaViewListener a;
    private MediaView b;

    MediaViewListenerAdapter(
            MediaView mediaView,
            MediaViewListener listener) {
        this.b = mediaView;
        this.a = listener;
    }

    @Override
    public final void a() {
        // Volume is read from b.renderer.a.e() when the callback fires.
        this.a.onVolumeChange(b, b.renderer.a.e());
    }

    @Override
    public final void b() {
        this.a.onPause(b);
    }

    @Override
    public final void c() {
        this.a.onPlay(b);
    }

    @Override
    public final void d() {
        this.a.onFullscreenBackground(b);
    }

    @Override
    public final void e() {
        this.a.onFullscreenForeground(b);
    }

    @Override
    public final void f() {
        this.a.onExitFullscreen(b);
    }

    @Override
    public final void g() {
        this.a.onEnterFullscreen(b);
    }

    @Override
    public final void h() {
        this.a.onComplete(b);
    }
}

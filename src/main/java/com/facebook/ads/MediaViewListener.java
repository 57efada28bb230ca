/*
 * MediaViewListenerAdapter calls these, each with the same MediaView; only onVolumeChange carries
 * a value, the current volume.
 */
package com.facebook.ads;

/**
 * Callbacks for playback and fullscreen events of a video ad.
 */
public interface MediaViewListener {

    void onVolumeChange(MediaView mediaView, float volume);

    void onPause(MediaView mediaView);

    void onPlay(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onComplete(MediaView mediaView);
}

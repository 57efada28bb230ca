package com.facebook.ads;

/**
 * Callbacks for playback and fullscreen events of a video ad.
 */
public interface ad {

    void onVolumeChange(ab videoAd, float volume);

    void onPause(ab videoAd);

    void onPlay(ab videoAd);

    void onFullscreenBackground(ab videoAd);

    void onFullscreenForeground(ab videoAd);

    void onExitFullscreen(ab videoAd);

    void onEnterFullscreen(ab videoAd);

    void onComplete(ab videoAd);
}

package com.facebook.ads.internal.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.facebook.ads.internal.h.EventBus;
import com.facebook.ads.internal.h.u;
import com.facebook.ads.internal.view.c.c.j;

/**
 * Stand-in for the Facebook ad SDK's video view: keeps the settings, volume and position it is
 * given, and tells its listener (a z) and its event bus's subscribers of each change; plays and
 * downloads nothing.
 */
public class v extends FrameLayout {

    private final EventBus bus = new EventBus();
    private z listener;
    private j state = j.g;
    private String videoUrl;
    private String videoReportUrl;
    private String imageUrl;
    private String manifest;
    private float volume = 1.0f;
    private int position;

    public v(Context context) {
        super(context);
    }

    /** The event bus. */
    public EventBus j() {
        return bus;
    }

    public void setListener(z listener) {
        this.listener = listener;
    }

    /** Sets the video URL and its report URL; a view given no video is in state j.g. */
    public void a(String url, String reportUrl) {
        this.videoUrl = url;
        this.videoReportUrl = reportUrl;
        this.state = TextUtils.isEmpty(url) ? j.g : j.a;
        bus.post(new u());
    }

    /** Sets the preview image URL. */
    public void a(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Sets the video's manifest. */
    public void b(String manifest) {
        this.manifest = manifest;
    }

    /** The state. */
    public j n() {
        return state;
    }

    /** Pauses. */
    public void k() {
        if (listener != null) {
            listener.b();
        }
        bus.post(new u());
    }

    /** Sets the volume. */
    public void a(float volume) {
        this.volume = volume;
        if (listener != null) {
            listener.a();
        }
        bus.post(new u());
    }

    /** The volume. */
    public float e() {
        return volume;
    }

    /** Seeks to the position in milliseconds. */
    public void b(int position) {
        this.position = position;
        bus.post(new u());
    }
}

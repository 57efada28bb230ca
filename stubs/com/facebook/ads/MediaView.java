package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook ad SDK's media view: shows its video renderer; setListener hands
 * the renderer's video view an adapter that forwards the view's events to the listener.
 */
public class MediaView extends FrameLayout {

    final MediaViewVideoRenderer renderer;

    public MediaView(Context context) {
        super(context);
        renderer = new MediaViewVideoRenderer(context) {
        };
        addView(renderer);
    }

    public void setListener(MediaViewListener listener) {
        renderer.a.setListener(new MediaViewListenerAdapter(this, listener));
    }
}

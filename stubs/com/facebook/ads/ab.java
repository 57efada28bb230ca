package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook ad SDK's media view: shows its video renderer d; setListener hands
 * the renderer's video view an ac that forwards the view's events to the listener.
 */
public class ab extends FrameLayout {

    final ae d;

    public ab(Context context) {
        super(context);
        d = new ae(context) {
        };
        addView(d);
    }

    public void setListener(ad listener) {
        d.a.setListener(new ac(this, listener));
    }
}

/*
 * Each frame sets the label's layout width by linear interpolation and asks for a new layout;
 * willChangeBounds() returns true.
 */
package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the AdChoices label's width from one value to the other; its text gets the width that
 * the label holds beyond the narrower of the two.
 */
final class AdChoicesWidthAnimation extends Animation {

    private AdChoicesView label;
    private int from;
    private int to;

    AdChoicesWidthAnimation(AdChoicesView label, int from, int to) {
        this.label = label;
        this.from = from;
        this.to = to;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        int width = Math.round(from + (to - from) * interpolatedTime);
        label.getLayoutParams().width = width;
        // Widening from 40 to 108 gives width 74 and text 34 at time 0.5, and the text ends at 68;
        // narrowing from 108 to 40 ends the text at 0.
        label.e.getLayoutParams().width = width - Math.min(from, to);
        label.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}

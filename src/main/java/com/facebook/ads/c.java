package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the AdChoices label's width from one value to the other; its text gets the width that
 * the label holds beyond the narrower of the two.
 */
final class c extends Animation {

    private a_2 a;
    private int b;
    private int c;

    c(a_2 view, int from, int to) {
        this.a = view;
        this.b = from;
        this.c = to;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        int width = Math.round(b + (c - b) * interpolatedTime);
        a.getLayoutParams().width = width;
        a.e.getLayoutParams().width = width - Math.min(b, c);
        a.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}

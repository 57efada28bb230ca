/*
 * onAnimationEnd posts a Runnable on the label with a 3000 ms delay. That Runnable first clears d
 * through clearTextShown, then runs a 300 ms AdChoicesWidthAnimation from to back to from, kept
 * with fillAfter. expand() builds this listener with (expandedWidth, width), so after widening
 * from 40 to 108 px the label narrows from 108 back to 40.
 */
package com.facebook.ads;

import android.view.animation.Animation;

/**
 * Listens to the AdChoices label's widening: at its end, after a pause, narrows the label back
 * and clears its text-showing flag.
 */
final class AdChoicesExpandListener implements Animation.AnimationListener {

    private AdChoicesView label;
    private int to;
    private int from;

    AdChoicesExpandListener(AdChoicesView label, int to, int from) {
        this.label = label;
        this.to = to;
        this.from = from;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        label.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdChoicesView.clearTextShown(label, false);
                Animation narrowing = new AdChoicesWidthAnimation(label, to, from);
                narrowing.setDuration(300L);
                narrowing.setFillAfter(true);
                label.startAnimation(narrowing);
            }
        }, 3000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

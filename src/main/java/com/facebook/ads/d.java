package com.facebook.ads;

import android.view.animation.Animation;

/**
 * Listens to the AdChoices label's widening: at its end, after a pause, narrows the label back
 * and clears its text-showing flag.
 */
final class d implements Animation.AnimationListener {

    private a_2 a;
    private int b;
    private int c;

    d(a_2 view, int to, int from) {
        this.a = view;
        this.b = to;
        this.c = from;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        a.postDelayed(new Runnable() {
            @Override
            public void run() {
                a_2.access$100(a, false);
                Animation narrowing = new c(a, b, c);
                narrowing.setDuration(300L);
                narrowing.setFillAfter(true);
                a.startAnimation(narrowing);
            }
        }, 3000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

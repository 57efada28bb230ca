/*
 * finish() runs in onAnimationEnd, which Android also calls after cancel(), so cancelling the
 * animator this listens to also closes the activity.
 */
package com.seldazo.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

/**
 * Listens to the whole box-opening set, which ends only when it is ended: then the activity
 * finishes.
 */
public class AnimatorSetEndListener extends AnimatorListenerAdapter {

	private final Activity activity;

	public AnimatorSetEndListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.finish();
	}
}

/*
 * Uses only the start and end callbacks and looks each view up by id every time, so box_top,
 * box_bottom and box_inside must be in the activity's layout; otherwise findViewById returns null
 * and the call throws.
 */
package com.seldazo.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.pelmedex.eggs.R;

/**
 * Listens to the lid's drop: both box halves show as it starts, and the box's inside once it
 * lands.
 */
public class BoxAnimationEndListener extends AnimatorListenerAdapter {

	private final Activity activity;

	public BoxAnimationEndListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.findViewById(R.id.box_top).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.box_bottom).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.findViewById(R.id.box_inside).setVisibility(View.VISIBLE);
	}
}

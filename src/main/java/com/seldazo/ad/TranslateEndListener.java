/*
 * onAnimationStart makes all seventeen views in IDS visible: the sunshine, nine stars and seven
 * halos. Nothing happens at the animation's end.
 */
package com.seldazo.ad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.pelmedex.eggs.R;

/**
 * Listens to the lid's slide away: the sunshine, the stars and the halos show as it starts, since
 * their animations start with it.
 */
public class TranslateEndListener extends AnimatorListenerAdapter {

	/**
	 * Every id must be in the activity's layout, because the loop calls setVisibility on each
	 * lookup with no null check.
	 */
	private static final int[] IDS = { R.id.sunshine, R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.star6, R.id.star7, R.id.star8, R.id.star9,
			R.id.halo1, R.id.halo2, R.id.halo3, R.id.halo4, R.id.halo5, R.id.halo6, R.id.halo7 };

	private final Activity activity;

	public TranslateEndListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		for (int id : IDS) {
			activity.findViewById(id).setVisibility(View.VISIBLE);
		}
	}
}

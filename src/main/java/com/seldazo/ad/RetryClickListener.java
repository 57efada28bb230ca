/*
 * Hides fail_text, retry and box_inside_empty, then calls DelayedStartTask.run() directly on the
 * click's thread rather than posting it, so the new request starts at once. box_inside is not made
 * visible again here.
 */
package com.seldazo.ad;

import android.app.Activity;
import android.view.View;

import com.pelmedex.eggs.R;

/**
 * Retry's click: hides the fail text, retry and the empty box, and loads the ad again.
 */
public class RetryClickListener implements View.OnClickListener {

	private final Activity activity;

	public RetryClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.fail_text).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.retry).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.box_inside_empty).setVisibility(View.INVISIBLE);
		new DelayedStartTask(activity).run();
	}
}

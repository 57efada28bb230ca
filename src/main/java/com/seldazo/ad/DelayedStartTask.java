/*
 * Each run builds a new DuNativeAd with the application context and loads it, so every retry is a
 * fresh request. On success, the ad title goes into the container text, and trigger_ad_card is
 * shown and registered for the ad's interactions. On error, box_inside is swapped for
 * box_inside_empty, and fail_text and retry are shown.
 */
package com.seldazo.ad;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.entity.strategy.NativeAd;
import com.pelmedex.eggs.R;

/**
 * Loads the DU native ad for the "pid" of the intent's "bundle". Once it loads, the ad card shows
 * the ad's title and takes its clicks; when none comes, the empty box, the fail text and the retry
 * button show.
 */
public class DelayedStartTask implements Runnable {

	private final Activity activity;

	public DelayedStartTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// With no "bundle" extra, getBundleExtra returns null and this line throws; a bundle
		// without "pid" gives 0.
		int pid = activity.getIntent().getBundleExtra("bundle").getInt("pid");
		DuNativeAd duNativeAd = new DuNativeAd(activity.getApplicationContext(), pid);
		duNativeAd.setMobulaAdListener(new DuAdListener() {

			@Override
			public void onAdLoaded(DuNativeAd ad) {
				NativeAd nativeAd = ad.getRealSource();
				View card = activity.findViewById(R.id.trigger_ad_card);
				((TextView) activity.findViewById(R.id.container)).setText(nativeAd.getAdTitle());
				card.setVisibility(View.VISIBLE);
				nativeAd.registerViewForInteraction(card);
			}

			@Override
			public void onClick(DuNativeAd ad) {
			}

			@Override
			public void onError(DuNativeAd ad, AdError error) {
				activity.findViewById(R.id.box_inside).setVisibility(View.INVISIBLE);
				activity.findViewById(R.id.box_inside_empty).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.fail_text).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.retry).setVisibility(View.VISIBLE);
			}
		});
		duNativeAd.load();
	}
}

/*
 * Plays a full-screen box-opening animation. The box's top and bottom images drop in from above
 * the screen, bounce and squash, shake side to side, and then the lid slides off and tilts away.
 * Sunshine then fades in, stars twinkle and halo images keep floating upward. onCreate reads a pid
 * from the intent's "bundle" extra, creates a DuNativeAd with it, and stores the screen height,
 * dimension offsets, views and bitmaps in fields. Only after that can createAnimatorSet build the
 * timeline from those fields. resetViews runs first and sets up a fresh outer set, which is
 * started, and a delayed task is posted. The screen finishes on pause, and onDestroy cancels the
 * pending task and ends the animation.
 */
package com.seldazo.ad;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.DuNativeAd;
import com.pelmedex.eggs.R;

public class DuTriggerADActivity extends Activity {

	private ImageView boxBottom;
	private ImageView boxInside;
	private ImageView boxTop;
	private ImageView boxInsideEmpty;
	private ImageView sunshine;
	/**
	 * Filled with nine star views in onCreate; createAnimatorSet reads starSets[0] through
	 * starSets[8] by index, so this array must hold at least nine views.
	 */
	private View[] starViews;
	/**
	 * Filled with seven halo views in onCreate; createAnimatorSet reads haloViews[0] through
	 * haloViews[6] directly.
	 */
	private View[] haloViews;

	/**
	 * Outer set that wraps the timeline from createAnimatorSet; replaced by each resetViews call
	 * and still null if onCreate returned early for a missing bundle.
	 */
	private AnimatorSet animatorSet;

	/**
	 * Display height in pixels; it sets how far the box halves fall and how high the halos rise.
	 */
	private int screenHeight;
	/**
	 * Bottom half's resting vertical offset; the bottom half's drop keyframes are shifted by this
	 * amount so it lands below the lid.
	 */
	private int bottomTranslationY;

	/**
	 * Amplitude in pixels of the side-to-side shake shared by both box halves.
	 */
	private int bottomTranslationX;
	private int topTranslationX;
	private int topTranslationY;

	/**
	 * The bitmaps are kept only for their heights, which push start and end positions fully past
	 * an edge.
	 */
	private Bitmap boxTopBitmap;
	private Bitmap boxBottomBitmap;
	private Bitmap halo1Bitmap;
	private Bitmap halo2Bitmap;
	private Bitmap halo3Bitmap;

	private TextView failTextView;
	private TextView retryView;

	/**
	 * Bound to the looper of the thread that builds the activity, so the delayed task posted in
	 * onCreate runs on that same thread.
	 */
	private Handler handler = new Handler(Looper.myLooper());

	/**
	 * Builds the whole timeline: a 1000 ms drop of both halves, an 800 ms shake, then the lid
	 * opening together with the sunshine, stars and halos. It reads the fields set in onCreate, so
	 * it must not run before they are filled.
	 */
	private AnimatorSet createAnimatorSet() {
		Keyframe keyframe1 = Keyframe.ofFloat(0, 0.4f);
		Keyframe keyframe2 = Keyframe.ofFloat(0.6f, 1f);
		Keyframe keyframe3 = Keyframe.ofFloat(0.8f, 1.0f);
		Keyframe keyframeEnd = Keyframe.ofFloat(1f, 1.0f);
		// The lid fades from 40% to full opacity by 60% of the drop and stays opaque.
		PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.ALPHA,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		// Starts the lid above its resting place by half the screen plus its own height. With a
		// 1920 px screen and a 200 px bitmap, it starts at -1160, overshoots to +96 at 60%,
		// rebounds to -96 at 80% and settles at 0. screenHeight / 2 is integer division before the
		// cast.
		keyframe1 = Keyframe.ofFloat(0, -(float) (screenHeight / 2) - boxTopBitmap.getHeight());
		keyframe2 = Keyframe.ofFloat(0.6f, (float) (screenHeight * 0.05));
		keyframe3 = Keyframe.ofFloat(0.8f, -(float) (screenHeight * 0.05));
		keyframeEnd = Keyframe.ofFloat(1f, 0);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.TRANSLATION_Y,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		// Width goes 0.8, 1.25, 0.9, 1 while height goes 1.05, 0.95, 1.05, 1, so the lid looks
		// squashed at the overshoot and stretched on the rebound.
		keyframe1 = Keyframe.ofFloat(0, 0.8f);
		keyframe2 = Keyframe.ofFloat(0.6f, 1.25f);
		keyframe3 = Keyframe.ofFloat(0.8f, 0.9f);
		keyframeEnd = Keyframe.ofFloat(1f, 1f);
		PropertyValuesHolder pvhSX = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.SCALE_X,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		keyframe1 = Keyframe.ofFloat(0, 1.05f);
		keyframe2 = Keyframe.ofFloat(0.6f, 0.95f);
		keyframe3 = Keyframe.ofFloat(0.8f, 1.05f);
		keyframeEnd = Keyframe.ofFloat(1f, 1f);
		PropertyValuesHolder pvhSY = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.SCALE_Y,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		// animation object launches simultaneously pvhAlpha, pvhY, pvhSX,
		// pvhSY
		ObjectAnimator animTopDown = ObjectAnimator.ofPropertyValuesHolder(boxTop, pvhAlpha, pvhY, pvhSX, pvhSY);
		// The drop-end listener is on the lid's animator only; the bottom's drop has the same
		// duration and starts with it.
		animTopDown.addListener(new BoxAnimationEndListener(this));
		animTopDown.setDuration(1000);

		keyframe1 = Keyframe.ofFloat(0, 0.4f);
		keyframe2 = Keyframe.ofFloat(0.6f, 1f);
		keyframe3 = Keyframe.ofFloat(0.8f, 1.0f);
		keyframeEnd = Keyframe.ofFloat(1f, 1.0f);
		PropertyValuesHolder pvhAlpha2 = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.ALPHA,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		// Same bounce as the lid, shifted by bottomTranslationY, with the bounce targets scaled by
		// 1.05. With a 1920 px screen, a 150 px bitmap and an offset of 100, it goes -1010, then
		// 201, then 9, and ends at 100.
		keyframe1 = Keyframe.ofFloat(0, -(float) (screenHeight / 2) + bottomTranslationY - boxBottomBitmap.getHeight());
		keyframe2 = Keyframe.ofFloat(0.6f, (float) (screenHeight * 0.05 + bottomTranslationY * 1.05));
		keyframe3 = Keyframe.ofFloat(0.8f, -(float) (screenHeight * 0.05) + (float) (bottomTranslationY * 1.05));
		keyframeEnd = Keyframe.ofFloat(1f, bottomTranslationY);
		PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.TRANSLATION_Y,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		keyframe1 = Keyframe.ofFloat(0, 0.8f);
		keyframe2 = Keyframe.ofFloat(0.6f, 1.25f);
		keyframe3 = Keyframe.ofFloat(0.8f, 0.9f);
		keyframeEnd = Keyframe.ofFloat(1f, 1f);
		PropertyValuesHolder pvhSX2 = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.SCALE_X,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		// Unlike the lid, the bottom's height starts at 1 rather than 1.05.
		keyframe1 = Keyframe.ofFloat(0, 1f);
		keyframe2 = Keyframe.ofFloat(0.6f, 0.95f);
		keyframe3 = Keyframe.ofFloat(0.8f, 1.05f);
		keyframeEnd = Keyframe.ofFloat(1f, 1f);
		PropertyValuesHolder pvhSY2 = PropertyValuesHolder.ofKeyframe(
		// animation property name
				View.SCALE_Y,
				// animation property keyframes
				keyframe1, keyframe2, keyframe3, keyframeEnd);

		ObjectAnimator animBottomDown = ObjectAnimator.ofPropertyValuesHolder(boxBottom, pvhAlpha2, pvhY2, pvhSX2, pvhSY2);
		animBottomDown.setDuration(1000);

		// Three full swings over 800 ms. The X offset reaches -amplitude at 64 ms, +amplitude at
		// 200, and keeps alternating at 328, 456, 592 and 728 ms, then returns to 0 at the end.
		keyframe1 = Keyframe.ofFloat(0, 0);
		keyframe2 = Keyframe.ofFloat(0.08f, -bottomTranslationX);
		keyframe3 = Keyframe.ofFloat(0.25f, bottomTranslationX);
		Keyframe keyframe4 = Keyframe.ofFloat(0.41f, -bottomTranslationX);
		Keyframe keyframe5 = Keyframe.ofFloat(0.57f, bottomTranslationX);
		Keyframe keyframe6 = Keyframe.ofFloat(0.74f, -bottomTranslationX);
		Keyframe keyframe7 = Keyframe.ofFloat(0.91f, bottomTranslationX);
		Keyframe keyframe8 = Keyframe.ofFloat(1.0f, 0f);

		PropertyValuesHolder translateBottomKF = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5, keyframe6, keyframe7, keyframe8);

		ObjectAnimator animBoxTopShake = ObjectAnimator.ofPropertyValuesHolder(boxTop, translateBottomKF);
		animBoxTopShake.setDuration(800);

		// The same holder drives the bottom half, so both halves shake with the same offsets and
		// timing.
		ObjectAnimator animBoxBottomShake = ObjectAnimator.ofPropertyValuesHolder(boxBottom, translateBottomKF);
		animBoxBottomShake.setDuration(800);

		keyframe1 = Keyframe.ofFloat(0, 0);
		// The lid slides sideways to minus topTranslationX over 800 ms, while its vertical move
		// and rotation last 1000 ms.
		keyframe2 = Keyframe.ofFloat(1.0f, -topTranslationX);

		PropertyValuesHolder translateKF = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2);

		ObjectAnimator animTranslateTopX = ObjectAnimator.ofPropertyValuesHolder(boxTop, translateKF);
		animTranslateTopX.setDuration(800);
		animTranslateTopX.addListener(new TranslateEndListener(this));

		keyframe1 = Keyframe.ofFloat(0, 0);
		keyframe2 = Keyframe.ofFloat(1.0f, topTranslationY);

		PropertyValuesHolder translateBoxTopY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, keyframe1, keyframe2);

		ObjectAnimator animTranslateTopY = ObjectAnimator.ofPropertyValuesHolder(boxTop, translateBoxTopY);
		animTranslateTopY.setDuration(1000);

		keyframe1 = Keyframe.ofFloat(0, 0);
		// View.ROTATION is in degrees, so the lid ends turned 35 degrees counterclockwise.
		keyframe2 = Keyframe.ofFloat(1.0f, -35);

		PropertyValuesHolder rotateBoxTop = PropertyValuesHolder.ofKeyframe(View.ROTATION, keyframe1, keyframe2);

		ObjectAnimator animRotateTop = ObjectAnimator.ofPropertyValuesHolder(boxTop, rotateBoxTop);
		animRotateTop.setDuration(1000);

		keyframe1 = Keyframe.ofFloat(0, 0);
		keyframe2 = Keyframe.ofFloat(1.0f, 1);
		PropertyValuesHolder alphaSunshine = PropertyValuesHolder.ofKeyframe(View.ALPHA, keyframe1, keyframe2);
		ObjectAnimator animSunShine = ObjectAnimator.ofPropertyValuesHolder(sunshine, alphaSunshine);
		animSunShine.setDuration(1000);

		// Stars fade in from 0 to 0.6 over 600 ms in three waves. Stars 0, 3 and 6 start at once,
		// stars 1, 4 and 7 after 200 ms, and stars 2, 5 and 8 after 400 ms. Each star then pulses
		// from 0.6 to 1 forever.
		AnimatorSet[] starSets = new AnimatorSet[starViews.length];
		for (int i = 0; i < starViews.length; i++) {
			ObjectAnimator starAlpha1 = ObjectAnimator.ofFloat(starViews[i], View.ALPHA, new float[] { 0.0f, 0.6f });
			starAlpha1.setStartDelay((i % 3) * 200);
			starAlpha1.setDuration(600);

			ObjectAnimator starAlpha2 = ObjectAnimator.ofFloat(starViews[i], View.ALPHA, new float[] { 0.6f, 1.f });
			starAlpha2.setDuration(600);
			// With the default restart mode, each cycle jumps back to 0.6, which gives a flicker
			// rather than a smooth fade in and out.
			starAlpha2.setRepeatCount(ValueAnimator.INFINITE);

			starSets[i] = new AnimatorSet();
			starSets[i].play(starAlpha1).before(starAlpha2);
		}

		keyframe1 = Keyframe.ofFloat(0, 0);
		// A halo rises from its layout position by half the screen plus half its own height, using
		// int arithmetic. With 1920 px and a 60 px halo, it rises to -990.
		keyframe2 = Keyframe.ofFloat(1.0f, -screenHeight / 2 - halo1Bitmap.getHeight() / 2);
		PropertyValuesHolder halo1TranslateY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, keyframe1, keyframe2);

		keyframe1 = Keyframe.ofFloat(0, 0);
		keyframe2 = Keyframe.ofFloat(1.0f, getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo1_translationx));
		PropertyValuesHolder halo1TranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2);

		ObjectAnimator animHalo1up = ObjectAnimator.ofPropertyValuesHolder(haloViews[0], halo1TranslateY, halo1TranslateX);
		animHalo1up.setDuration(2000);
		animHalo1up.setRepeatCount(ValueAnimator.INFINITE);

		// Halo two reuses halo one's path but starts 500 ms later and takes 2500 ms, so the two
		// drift apart.
		ObjectAnimator animHalo2up = ObjectAnimator.ofPropertyValuesHolder(haloViews[1], halo1TranslateX, halo1TranslateY);
		animHalo2up.setStartDelay(500);
		animHalo2up.setDuration(2500);
		animHalo2up.setRepeatCount(ValueAnimator.INFINITE);

		keyframe1 = Keyframe.ofFloat(0, 0);
		keyframe2 = Keyframe.ofFloat(1.0f, -screenHeight / 2 - halo2Bitmap.getHeight() / 2);

		PropertyValuesHolder halo2TranslateY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, keyframe1, keyframe2);

		keyframe1 = Keyframe.ofFloat(0, 0);
		// Halos three and four swing out to the negative halo offset at mid-rise and come back to
		// their start column by the top.
		keyframe2 = Keyframe.ofFloat(0.5f, -getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo1_translationx));
		keyframe3 = Keyframe.ofFloat(1.0f, 0);
		PropertyValuesHolder halo2TranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2, keyframe3);

		ObjectAnimator animHalo3up = ObjectAnimator.ofPropertyValuesHolder(haloViews[2], halo2TranslateY, halo2TranslateX);
		animHalo3up.setStartDelay(200);
		animHalo3up.setDuration(2200);
		animHalo3up.setRepeatCount(ValueAnimator.INFINITE);

		ObjectAnimator animHalo4up = ObjectAnimator.ofPropertyValuesHolder(haloViews[3], halo2TranslateY, halo2TranslateX);
		animHalo4up.setStartDelay(500);
		animHalo4up.setDuration(2500);
		animHalo4up.setRepeatCount(ValueAnimator.INFINITE);

		// Halo five starts at half its own offset, passes the halo-one offset at mid-rise and ends
		// at its full offset.
		keyframe1 = Keyframe.ofFloat(0, getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo5_translationx) / 2);
		keyframe2 = Keyframe.ofFloat(0.5f, getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo1_translationx));
		keyframe3 = Keyframe.ofFloat(1.0f, getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo5_translationx));
		PropertyValuesHolder halo5TranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2, keyframe3);

		ObjectAnimator animHalo5up = ObjectAnimator.ofPropertyValuesHolder(haloViews[4], halo2TranslateY, halo5TranslateX);
		animHalo5up.setStartDelay(1000);
		animHalo5up.setDuration(3000);
		animHalo5up.setRepeatCount(ValueAnimator.INFINITE);

		keyframe1 = Keyframe.ofFloat(0, 0);
		keyframe2 = Keyframe.ofFloat(1.0f, -screenHeight / 2 - halo3Bitmap.getHeight() / 2);
		PropertyValuesHolder halo3TranslateY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, keyframe1, keyframe2);
		// Halos six and seven start at the halo-six offset and swing to the negative halo-one
		// offset at mid-rise. Six ends back at zero, while seven returns to where it started.
		keyframe1 = Keyframe.ofFloat(0, getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo6_translationx));
		keyframe2 = Keyframe.ofFloat(0.5f, -getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo1_translationx));
		keyframe3 = Keyframe.ofFloat(1.0f, 0);
		PropertyValuesHolder halo6TranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2, keyframe3);

		ObjectAnimator animHalo6up = ObjectAnimator.ofPropertyValuesHolder(haloViews[5], halo3TranslateY, halo6TranslateX);
		animHalo6up.setStartDelay(100);
		animHalo6up.setDuration(3000);
		animHalo6up.setRepeatCount(ValueAnimator.INFINITE);

		keyframe1 = Keyframe.ofFloat(0, getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo6_translationx));
		keyframe2 = Keyframe.ofFloat(0.5f, -getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo1_translationx));
		keyframe3 = Keyframe.ofFloat(1.0f, getResources().getDimensionPixelOffset(R.dimen.trigger_box_halo6_translationx));
		PropertyValuesHolder halo7TranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2, keyframe3);

		ObjectAnimator animHalo7up = ObjectAnimator.ofPropertyValuesHolder(haloViews[6], halo3TranslateY, halo7TranslateX);
		animHalo7up.setStartDelay(300);
		animHalo7up.setDuration(4000);
		animHalo7up.setRepeatCount(ValueAnimator.INFINITE);

		// Timeline: both drops run from 0 to 1000 ms, both shakes from 1000 to 1800 ms, and the
		// opening group starts at 1800 ms. The star and halo animators repeat indefinitely, so
		// this set keeps running until it is ended.
		AnimatorSet as = new AnimatorSet();
		as.play(animTopDown).with(animBottomDown).before(animBoxTopShake);
		as.play(animBoxTopShake).with(animBoxBottomShake);
		// Every animator chained with with() here starts at the same moment, right after the
		// bottom shake finishes.
		as.play(animTranslateTopX).with(animTranslateTopY).with(animRotateTop).with(animSunShine).with(starSets[0]).with(starSets[1]).with(starSets[2]).with(starSets[3]).with(starSets[4])
				.with(starSets[5]).with(starSets[6]).with(starSets[7]).with(starSets[8])
		.with(animHalo1up).with(animHalo2up).with(animHalo3up).with(animHalo4up).with(animHalo5up).with(animHalo6up).with(animHalo7up)
		.after(animBoxBottomShake);

		return as;
	}

	/**
	 * Puts every animated view back into a hidden rest state and clears the transforms that the
	 * timeline leaves behind, so a replay starts from the layout positions.
	 */
	private void resetViews() {
		// Replaces the outer set, so this must run before the new timeline is added to it.
		animatorSet = new AnimatorSet();
		AnimatorSet as = new AnimatorSet();
		AnimatorSet showLight = new AnimatorSet();
		// The lid's slide and rotation are cleared here; the drop's scale and alpha are not,
		// because they end at 1.
		boxTop.setVisibility(View.INVISIBLE);
		boxTop.setTranslationX(0);
		boxTop.setTranslationY(0);
		boxTop.setRotation(0);
		boxBottom.setVisibility(View.INVISIBLE);
		boxInside.setVisibility(View.INVISIBLE);
		boxInside.setAlpha(1.f);
		boxInsideEmpty.setVisibility(View.INVISIBLE);
		sunshine.setVisibility(View.INVISIBLE);
		failTextView.setVisibility(View.INVISIBLE);
		retryView.setVisibility(View.INVISIBLE);
		for (View view : starViews) {
			view.setVisibility(View.INVISIBLE);
			view.setAlpha(1.f);
		}
		// Halos repeat indefinitely, so they may be stopped anywhere along their paths; their
		// offsets and alpha are reset here.
		for (View view : haloViews) {
			view.setVisibility(View.INVISIBLE);
			view.setTranslationX(0.f);
			view.setTranslationY(0.f);
			view.setAlpha(1.f);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duapps_trigger_layout);

		// Without the extra, the method returns with no animation, handler task or view fields set
		// up, and onDestroy's null check covers that case.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle == null) {
			return;
		}
		int pid = bundle.getInt("pid");

		DuNativeAd duNativeAd = new DuNativeAd(getApplicationContext(), pid);

		// getHeight on the default display gives the height in pixels, the same unit as the pixel
		// offsets read next.
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		bottomTranslationY = getResources().getDimensionPixelOffset(R.dimen.trigger_box_bottom_translationyy);
		bottomTranslationX = getResources().getDimensionPixelOffset(R.dimen.trigger_box_bottom_translationx);
		topTranslationX = getResources().getDimensionPixelOffset(R.dimen.trigger_box_top_translationx);
		topTranslationY = getResources().getDimensionPixelOffset(R.dimen.trigger_box_top_translationy);

		boxTop = (ImageView) findViewById(R.id.box_top);
		boxBottom = (ImageView) findViewById(R.id.box_bottom);
		boxInside = (ImageView) findViewById(R.id.box_inside);
		boxInsideEmpty = (ImageView) findViewById(R.id.box_inside_empty);
		sunshine = (ImageView) findViewById(R.id.sunshine);

		// The casts require these drawables to be bitmap drawables, and the bitmaps must be loaded
		// before createAnimatorSet reads their heights.
		Drawable drawable = getResources().getDrawable(R.drawable.box_top);
		boxTopBitmap = ((BitmapDrawable) drawable).getBitmap();
		drawable = getResources().getDrawable(R.drawable.box_bottom);
		boxBottomBitmap = ((BitmapDrawable) drawable).getBitmap();
		drawable = getResources().getDrawable(R.drawable.halo1);
		halo1Bitmap = ((BitmapDrawable) drawable).getBitmap();
		drawable = getResources().getDrawable(R.drawable.halo2);
		halo2Bitmap = ((BitmapDrawable) drawable).getBitmap();
		drawable = getResources().getDrawable(R.drawable.halo3);
		halo3Bitmap = ((BitmapDrawable) drawable).getBitmap();

		failTextView = (TextView) findViewById(R.id.fail_text);
		retryView = (TextView) findViewById(R.id.retry);
		retryView.setOnClickListener(new RetryClickListener(this));
		// Order matters: the star delays follow the array index modulo 3, and each halo index gets
		// its own path.
		starViews = new View[] { findViewById(R.id.star1), findViewById(R.id.star2), findViewById(R.id.star3), findViewById(R.id.star4), findViewById(R.id.star5), findViewById(R.id.star6),
				findViewById(R.id.star7), findViewById(R.id.star8), findViewById(R.id.star9) };

		haloViews = new View[] { findViewById(R.id.halo1), findViewById(R.id.halo2), findViewById(R.id.halo3), findViewById(R.id.halo4), findViewById(R.id.halo5), findViewById(R.id.halo6),
				findViewById(R.id.halo7) };

		// Views must be hidden and the outer set replaced before the timeline is built and
		// started.
		resetViews();
		animatorSet.play(createAnimatorSet());
		animatorSet.addListener(new AnimatorSetEndListener(this));
		animatorSet.start();
		// The task runs 3500 ms after start, well after the opening group begins at 1800 ms.
		handler.postDelayed(new DelayedStartTask(this), 3500);
	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed task so it cannot run after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		// the animation is only created when the intent carried a bundle
		if (animatorSet != null) {
			// end() jumps the running animators to their final values. Removing the listeners
			// afterward stops them from being called again once the activity is gone.
			if (animatorSet.isRunning()) {
				animatorSet.end();
			}
			animatorSet.removeAllListeners();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen closes it, so the animation is never resumed partway through.
		finish();
	}

}

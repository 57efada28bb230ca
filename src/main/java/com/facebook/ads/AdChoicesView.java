package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Layout holding the AdChoices text and an optional icon.
 */
public final class AdChoicesView extends RelativeLayout {

    /**
     * Multiplied into dp values to get pixels; density 2 turns the 4 dp margin into 8 px.
     */
    final DisplayMetrics c;
    final NativeAd b;
    final Context a;
    String f;
    /**
     * Stays null in the hidden case, like f; expand() and AdChoicesWidthAnimation both use it.
     */
    TextView e;
    boolean d = false;

    public AdChoicesView(Context context, NativeAd ad, boolean iconRequired) {
        super(context);
        this.a = context;
        this.b = ad;
        this.c = this.a.getResources().getDisplayMetrics();

        // When ad.c() is true and ad.a().h() is false, the view is hidden with no children or
        // touch listener.
        if (ad.c() && !ad.a().h()) {
            this.setVisibility(GONE);
            return;
        }

        // Use the ad's own AdChoices text when it has one
        f = ad.getAdChoicesText();
        // Null or empty text falls back to "AdChoices".
        if (TextUtils.isEmpty(f)) {
            f = "AdChoices";
        }

        NativeAd.Image icon = ad.getAdChoicesIcon();
        LayoutParams containerLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Set only past the hidden check, so a hidden label never reaches expand(), which needs e
        // and f.
        this.setOnTouchListener(new AdChoicesTouchListener(this, ad));

        e = new TextView(context);
        this.addView(e);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // icon.getWidth() and icon.getHeight() are in dp. Example: 16 by 16 at density
        // 2 gives a container of 40 by 36 px.
        if (iconRequired && icon != null) {
            ImageView iconView = new ImageView(this.a);
            this.addView(iconView);
            lp = new LayoutParams(
                    Math.round(icon.getWidth() * this.c.density),
                    Math.round(icon.getHeight() * this.c.density));
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            lp.setMargins(
                    Math.round(4 * this.c.density),
                    Math.round(2 * this.c.density),
                    Math.round(2 * this.c.density),
                    Math.round(2 * this.c.density));
            iconView.setLayoutParams(lp);
            NativeAd.downloadAndDisplayImage(icon, iconView);

            lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, iconView.getId());
            // The text starts at zero width next to the icon.
            lp.width = 0;
            containerLp.width = Math.round(
                    (icon.getWidth() + 4) * this.c.density);
            containerLp.height = Math.round(
                    (icon.getHeight() + 2) * this.c.density);
            // d stays false with an icon and is true when only text is shown.
            this.d = false;
        } else {
            this.d = true;
        }
        // containerLp becomes this view's params here, so AdChoicesWidthAnimation later changes
        // its width field through getLayoutParams().
        this.setLayoutParams(containerLp);

        // Applies to whichever params lp holds: zero-width with an icon, wrap-content without.
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        e.setLayoutParams(lp);
        e.setSingleLine();
        e.setText(f);
        e.setTextSize(10f);
        e.setTextColor(0xFFBDC1C9);
    }

    /**
     * value is ignored. d is always cleared and false is returned.
     */
    static boolean clearTextShown(AdChoicesView view, boolean value) {
        view.d = false;
        return false;
    }

    // Animates the width so that the text fits next to the icon.
    static void expand(AdChoicesView view) {
        // getTextSize() is in pixels, so measureText gives f's pixel width at the size e draws it.
        Paint paint = new Paint();
        paint.setTextSize(view.e.getTextSize());
        // Text width plus 4 dp. Example: 60 px of text at density 2 gives 68.
        int textWidth = Math.round(paint.measureText(view.f) + 4.0F * view.c.density);
        // getWidth() is the laid-out width; if this runs before layout it is 0, and the label
        // widens by textWidth alone.
        int width = view.getWidth();
        // The target width is the current width plus the text width. Both go to the animations.
        int expandedWidth = textWidth + width;
        // Set before the animation starts, so a tap during the widening already opens the link.
        view.d = true;
        Animation animation = new AdChoicesWidthAnimation(view, width, expandedWidth);
        animation.setAnimationListener(new AdChoicesExpandListener(view, expandedWidth, width));
        animation.setDuration(300L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}

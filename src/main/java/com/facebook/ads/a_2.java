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
public final class a_2 extends RelativeLayout {

    final DisplayMetrics c;
    final am b;
    final Context a;
    String f;
    TextView e;
    boolean d = false;

    public a_2(Context context, am ad, boolean iconRequired) {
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
        f = ad.n();
        // Null or empty text falls back to "AdChoices".
        if (TextUtils.isEmpty(f)) {
            f = "AdChoices";
        }

        at icon = ad.l();
        LayoutParams containerLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        this.setOnTouchListener(new b(this, ad));

        e = new TextView(context);
        this.addView(e);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // icon.b() and icon.c() are the icon width and height in dp. Example: 16 by 16 at density
        // 2 gives a container of 40 by 36 px.
        if (iconRequired && icon != null) {
            ImageView iconView = new ImageView(this.a);
            this.addView(iconView);
            lp = new LayoutParams(
                    Math.round(icon.b() * this.c.density),
                    Math.round(icon.c() * this.c.density));
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            lp.setMargins(
                    Math.round(4 * this.c.density),
                    Math.round(2 * this.c.density),
                    Math.round(2 * this.c.density),
                    Math.round(2 * this.c.density));
            iconView.setLayoutParams(lp);
            am.a(icon, iconView);

            lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, iconView.getId());
            // The text starts at zero width next to the icon.
            lp.width = 0;
            containerLp.width = Math.round(
                    (icon.b() + 4) * this.c.density);
            containerLp.height = Math.round(
                    (icon.c() + 2) * this.c.density);
            // d stays false with an icon and is true when only text is shown.
            this.d = false;
        } else {
            this.d = true;
        }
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
    static boolean access$100(a_2 view, boolean value) {
        view.d = false;
        return false;
    }

    // Animates the width so that the text fits next to the icon.
    static void access$400(a_2 view) {
        Paint paint = new Paint();
        paint.setTextSize(view.e.getTextSize());
        // Text width plus 4 dp. Example: 60 px of text at density 2 gives 68.
        int textWidth = Math.round(paint.measureText(view.f) + 4.0F * view.c.density);
        int width = view.getWidth();
        // The target width is the current width plus the text width. Both are passed to c and d.
        int expandedWidth = textWidth + width;
        view.d = true;
        Animation animation = new c(view, width, expandedWidth);
        animation.setAnimationListener(new d(view, expandedWidth, width));
        animation.setDuration(300L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}

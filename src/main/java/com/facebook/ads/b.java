package com.facebook.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * The AdChoices label's touch listener: a touch on the icon-only label widens it to show the
 * text; a touch while the text shows opens the ad's AdChoices link.
 */
final class b implements View.OnTouchListener {

    private a_2 a;
    private am b;

    b(a_2 view, am ad) {
        this.a = view;
        this.b = ad;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (!a.d) {
            a_2.access$400(a);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(b.adChoicesLink()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.a.startActivity(intent);
        }
        return true;
    }
}

/*
 * Consumes every event and acts only on ACTION_UP; d chooses the branch, so with an icon the first
 * tap widens the label and a tap while it is widened opens the link.
 */
package com.facebook.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * The AdChoices label's touch listener: a touch on the icon-only label widens it to show the
 * text; a touch while the text shows opens the ad's AdChoices link.
 */
final class AdChoicesTouchListener implements View.OnTouchListener {

    private AdChoicesView label;
    private NativeAd nativeAd;

    AdChoicesTouchListener(AdChoicesView label, NativeAd ad) {
        this.label = label;
        this.nativeAd = ad;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for ACTION_DOWN is what keeps the gesture's later events, ACTION_UP
        // included, coming to this listener.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (!label.d) {
            AdChoicesView.expand(label);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(nativeAd.getAdChoicesLinkUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            label.a.startActivity(intent);
        }
        return true;
    }
}

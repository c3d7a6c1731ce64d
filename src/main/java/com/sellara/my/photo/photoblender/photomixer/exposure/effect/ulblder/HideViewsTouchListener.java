/*
 * Touch handler that hides the activity's bottom, blend and overlay panels on any touch, and
 * returns true to consume the event so the view does no further handling.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.MotionEvent;
import android.view.View;

class HideViewsTouchListener implements View.OnTouchListener {
    final Unblner activity;

    HideViewsTouchListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.bottomPanel.setVisibility(View.GONE);
        activity.blendPanel.setVisibility(View.GONE);
        activity.overlayPanel.setVisibility(View.GONE);
        return true;
    }
}

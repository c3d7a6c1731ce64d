package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Notifies the activity on every touch event but returns false, so the event still reaches other
 * handlers.
 */
class OuterTouchListener implements View.OnTouchListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of OuterTouchListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    OuterTouchListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.onOuterTouch();
        return false;
    }
}

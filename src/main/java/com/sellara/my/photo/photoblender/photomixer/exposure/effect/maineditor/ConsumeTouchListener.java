package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for every event, so touches stop at this view and do not pass through to views
 * below.
 */
class ConsumeTouchListener implements View.OnTouchListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of ConsumeTouchListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    ConsumeTouchListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the open sticker picker: it takes every touch that no grid cell took, so the stickers
 * underneath cannot be touched through the picker.
 */
class ClearTouchListener implements View.OnTouchListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of ClearTouchListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    ClearTouchListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

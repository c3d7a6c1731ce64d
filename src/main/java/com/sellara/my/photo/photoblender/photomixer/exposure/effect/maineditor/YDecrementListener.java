package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Each click asks the activity to apply the "decY" adjustment.
 */
class YDecrementListener implements View.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of YDecrementListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    YDecrementListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Call a method in Stikactivys to decrease the Y value
        activity.moveSelectedItem("decY");
    }
}

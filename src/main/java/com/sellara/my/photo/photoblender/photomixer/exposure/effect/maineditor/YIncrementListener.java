package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Each click asks the activity to apply the "incrY" adjustment.
 */
class YIncrementListener implements View.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of YIncrementListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    YIncrementListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Call a method in Stikactivys to increment the Y value
        activity.moveSelectedItem("incrY");
    }
}

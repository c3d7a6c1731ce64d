package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Each click asks the activity to apply the "incrX" adjustment.
 */
class XIncrementListener implements View.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of XIncrementListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    XIncrementListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Call a method in Stikactivys to increment the X value
        activity.moveSelectedItem("incrX");
    }
}

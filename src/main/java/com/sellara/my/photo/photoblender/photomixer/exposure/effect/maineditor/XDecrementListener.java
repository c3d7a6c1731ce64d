package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Each click asks the activity to apply the "decX" adjustment.
 */
class XDecrementListener implements View.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of XDecrementListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    XDecrementListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Call a method in Stikactivys to decrease the X value
        activity.moveSelectedItem("decX");
    }
}

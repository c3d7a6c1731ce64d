package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Posted as a Runnable so the panel swap happens on the thread that runs it, not at creation time.
 */
class SwitchViewsRunnable implements Runnable {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of SwitchViewsRunnable to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    SwitchViewsRunnable(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hide the secondary panel and show the primary panel
        activity.layoutItem3.setVisibility(View.GONE);
        activity.layoutItem2.setVisibility(View.VISIBLE);
    }
}

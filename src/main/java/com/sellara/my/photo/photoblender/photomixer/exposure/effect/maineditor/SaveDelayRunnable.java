package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Posted 200 ms after save starts closing the open layers panel, so it runs when the slide has
 * ended: it hides the panel and shows the button that opens it again.
 */
class SaveDelayRunnable implements Runnable {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of SaveDelayRunnable to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    SaveDelayRunnable(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only visibility changes; the panel's list and the stickers' lock state are left as they
        // are.
        activity.itemFrame.setVisibility(View.GONE);
        activity.itemToggleButton.setVisibility(View.VISIBLE);
    }
}

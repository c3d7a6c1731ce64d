package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Posted 200 ms after the item button starts closing the layers panel, so it runs when the slide
 * has ended: it hides the panel and shows the button that opens it again.
 */
class HideEditorRunnable implements Runnable {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of HideEditorRunnable to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    HideEditorRunnable(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Same end state as the other delayed runnables: the panel is gone and the opener is
        // visible for the next tap.
        activity.itemFrame.setVisibility(View.GONE);
        activity.itemToggleButton.setVisibility(View.VISIBLE);
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

class HideAfterSlideRunnable implements Runnable {

    //Instance of SlideOutClickListener
    final SlideOutClickListener listener;

    /**
     * Constructor of HideAfterSlideRunnable to initialize listener
     *
     * @param listener Instance of SlideOutClickListener
     */
    HideAfterSlideRunnable(SlideOutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Hides the sliding panel and shows the opener so the panel can be brought back.
        listener.panel.slidingPanel.setVisibility(View.GONE);
        listener.panel.panelOpener.setVisibility(View.VISIBLE);
    }
}

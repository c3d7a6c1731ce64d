package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

class SlideOutClickListener implements View.OnClickListener {

    //Instance of StickerPanel
    final StickerPanel panel;

    /**
     * Constructor of SlideOutClickListener to initialize panel
     *
     * @param panel Instance of StickerPanel
     */
    SlideOutClickListener(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        try {
            // Acts only while the panel is visible, so repeated clicks do not restart the slide.
            if (panel.slidingPanel.getVisibility() == View.VISIBLE) {
                // Animate the slide out of the panel
                panel.slidingPanel.animate()
                        .translationX(-panel.slidingPanel.getRight())
                        .setDuration(200)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();

                // Hide the panel after a delay
                new Handler().postDelayed(new HideAfterSlideRunnable(this), 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

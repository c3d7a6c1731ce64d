package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

/**
 * Used where a click must be accepted but needs no action.
 */
class NoOpClickListener implements View.OnClickListener {

    //Instance of StickerPanel
    final StickerPanel panel;

    /**
     * Constructor of NoOpClickListener to initialize panel
     *
     * @param panel Instance of StickerPanel
     */
    NoOpClickListener(StickerPanel panel) {
        this.panel = panel;
    }


    @Override
    public void onClick(View v) {

    }
}

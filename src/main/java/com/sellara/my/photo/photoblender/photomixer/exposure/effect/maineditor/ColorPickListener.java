package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Result of the colour picker dialog: OK gives the colour to the selected sticker, cancel changes
 * nothing.
 */
class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of ColorPickListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    ColorPickListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The colour is passed on as the dialog gives it; applyColor decides which sticker counts
        // as selected.
        activity.applyColor(color);
    }
}

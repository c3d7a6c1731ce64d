package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import uz.shift.colorpicker.OnColorChangedListener;

class ColorSelectListener implements OnColorChangedListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of ColorSelectListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    ColorSelectListener(Stikactivys activity) {
        this.activity = activity;
    }

    /**
     * Forwards each picked colour straight to the activity.
     */
    @Override
    public void onColorChanged(int color) {
        activity.applyColor(color);
    }
}

/*
 * Applies a color chosen in the background picker: it shows backgroundImage filled with that
 * color, records the color in bgColor with bgDrawable set to "0", and clears the palette
 * selection. Cancelling the picker changes nothing.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerResultListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorPickerOpener owner;

    ColorPickerResultListener(TextColorPickerOpener owner) {
        this.owner = owner;
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        // A background seek bar at 0 is raised to 100 before the new background is shown;
        // StickerSelectListener follows the same rule.
        if (this.owner.activity.bgAlphaSeekBar.getProgress() == 0) {
            this.owner.activity.bgAlphaSeekBar.setProgress(100);
        }
        this.owner.activity.bgDrawable = "0";
        this.owner.activity.bgColor = color;
        // Removing the image bitmap drops any tiled pattern so that only the flat background color
        // shows.
        this.owner.activity.backgroundImage.setImageBitmap(null);
        this.owner.activity.backgroundImage.setBackgroundColor(this.owner.activity.bgColor);
        this.owner.activity.backgroundImage.setVisibility(View.VISIBLE);
        this.owner.activity.bgColorAdapter.selectColor("-1");
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

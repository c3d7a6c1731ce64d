/*
 * Opens an AmbilWarna picker seeded with the current bgColor; ColorPickerResultListener then
 * applies the chosen color as the background.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerOpener implements View.OnClickListener {
    final Pictexts activity;

    TextColorPickerOpener(Pictexts activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new AmbilWarnaDialog(this.activity, this.activity.bgColor, new ColorPickerResultListener(this)).show();
    }
}

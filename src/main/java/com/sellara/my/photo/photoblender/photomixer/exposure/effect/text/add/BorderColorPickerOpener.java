/*
 * Opens an AmbilWarna color picker seeded with the activity's current shadowColor and passes the
 * chosen color to a ShadowColorListener built around this opener.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class BorderColorPickerOpener implements View.OnClickListener {
    final Pictexts activity;

    BorderColorPickerOpener(Pictexts activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new AmbilWarnaDialog(this.activity, this.activity.shadowColor, new ShadowColorListener(this)).show();
    }
}

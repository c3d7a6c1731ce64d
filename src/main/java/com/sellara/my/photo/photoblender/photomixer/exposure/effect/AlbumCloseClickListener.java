/*
 * Click handler that dismisses the Dialog given at construction. The Albufals reference is stored
 * but the click never uses it.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.Dialog;
import android.view.View;

class AlbumCloseClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Albufals activity;

    AlbumCloseClickListener(Albufals activi, Dialog dialo) {
        activity = activi;
        dialog = dialo;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

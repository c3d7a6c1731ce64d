/*
 * Click handler that only dismisses the Dialog it was built with. It acts like
 * AlbumCloseClickListener, and its activity field goes unused.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.Dialog;
import android.view.View;

class AlbumDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Albufals activity;

    AlbumDismissClickListener(Albufals activi, Dialog dialo) {
        activity = activi;
        dialog = dialo;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

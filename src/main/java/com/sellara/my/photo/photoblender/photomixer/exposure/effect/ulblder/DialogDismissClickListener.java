/*
 * View click handler that dismisses the dialog it was given, so that a button inside a custom
 * dialog can close that dialog.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final Unblner activity;
    private final Dialog dialog;

    DialogDismissClickListener(Unblner activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

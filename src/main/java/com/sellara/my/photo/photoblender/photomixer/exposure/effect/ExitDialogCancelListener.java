package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.DialogInterface;

/**
 * Negative button of the exit prompt; the activity reference is kept but never used here.
 */
class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    final Scremin activity;

    ExitDialogCancelListener(Scremin activi) {
        activity = activi;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // if this button is clicked, just close
        // the dialog box and do nothing
        dialog.cancel();
    }
}

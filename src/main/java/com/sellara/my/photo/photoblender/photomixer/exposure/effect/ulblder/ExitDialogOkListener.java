package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

/**
 * Dialog button handler that always cancels the dialog, and also finishes the Unblner activity
 * only when it was built with finishCode 2.
 */
class ExitDialogOkListener implements DialogInterface.OnClickListener {
    final Unblner activity;
    private final int finishCode;

    ExitDialogOkListener(Unblner activity, int finishCode) {
        this.activity = activity;
        this.finishCode = finishCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        if (this.finishCode == 2) {
            this.activity.finish();
        }
    }
}

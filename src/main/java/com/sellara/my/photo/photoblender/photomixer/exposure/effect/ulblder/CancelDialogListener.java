/*
 * Dialog button handler that only cancels the dialog; the Unblner activity it holds is never used.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Unblner activity;

    CancelDialogListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

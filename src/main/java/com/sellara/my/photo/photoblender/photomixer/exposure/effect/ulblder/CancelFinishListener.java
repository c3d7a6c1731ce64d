/*
 * Dialog button handler that cancels the dialog and then finishes the Unblner activity, exactly
 * like CancelExitListener.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener {
    final Unblner activity;

    CancelFinishListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        this.activity.finish();
    }
}

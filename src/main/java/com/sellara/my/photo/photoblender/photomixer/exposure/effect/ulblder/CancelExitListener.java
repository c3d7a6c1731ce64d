/*
 * Dialog button handler that cancels the dialog and then finishes the Unblner activity.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

class CancelExitListener implements DialogInterface.OnClickListener {
    final Unblner activity;

    CancelExitListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        this.activity.finish();
    }
}

/*
 * Dialog button handler that only cancels the dialog, for a choice that needs no further action.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final Unblner activity;

    DismissClickListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

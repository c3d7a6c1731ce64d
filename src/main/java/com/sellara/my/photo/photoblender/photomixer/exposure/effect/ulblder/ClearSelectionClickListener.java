/*
 * Dialog button handler that clears the activity's selection, closes the dialog, and resets the
 * shared AppState action counter to zero.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;

class ClearSelectionClickListener implements DialogInterface.OnClickListener {
    final Unblner activity;

    ClearSelectionClickListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearSelection();
        dialog.cancel();
        AppState.actionCount = 0;
    }
}

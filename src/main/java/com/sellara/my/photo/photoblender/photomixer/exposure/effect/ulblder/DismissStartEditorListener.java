package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;
import android.content.Intent;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.Stikactivys;

/**
 * When the dialog closes, sets AppState.snapshotState to 2 and starts the Stikactivys activity
 * from the Unblner activity.
 */
class DismissStartEditorListener implements DialogInterface.OnDismissListener {
    final Unblner activity;

    DismissStartEditorListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The state is assigned before startActivity, so it is already in place when the new
        // activity starts.
        AppState.snapshotState = 2;
        this.activity.startActivity(new Intent(this.activity, Stikactivys.class));
    }
}

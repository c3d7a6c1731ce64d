package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.content.DialogInterface;

/**
 * Yes in the back question: closes the question and leaves the editor.
 */
class BackConfirmListener implements DialogInterface.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of BackConfirmListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    BackConfirmListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closed before finish, so the question's window is not left attached to an activity that
        // is going away.
        dialog.cancel();
        activity.finish();
    }
}

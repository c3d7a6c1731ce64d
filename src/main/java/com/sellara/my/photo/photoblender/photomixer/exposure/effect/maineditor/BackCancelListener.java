package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.content.DialogInterface;

/**
 * No in the back question: only closes the question, the editor stays open.
 */
class BackCancelListener implements DialogInterface.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of BackCancelListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    BackCancelListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing else happens, so edits and open panels stay exactly as they were before back.
        dialog.cancel();
    }
}

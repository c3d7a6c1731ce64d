package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.content.DialogInterface;

/**
 * No in done's ads question: only closes the question, the editor stays as it is.
 */
class AdsCancelListener implements DialogInterface.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of AdsCancelListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    AdsCancelListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss() also runs the dialog's cancel listener, if it has one,
        // before closing it.
        dialog.cancel();
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.app.Dialog;
import android.view.View;

/**
 * The promotion dialog's own area: closes the dialog and, as done is the way out of the editor,
 * leaves the editor.
 */
class SliderClickListener implements View.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;
    private final Dialog dialog;

    /**
     * Constructor of SliderClickListener to initialize activity and dialog
     *
     * @param activity Instance of Stikactivys
     * @param dialog   The promotion dialog
     */
    SliderClickListener(Stikactivys activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before finish, so the dialog's window goes away before the activity that owns
        // it.
        dialog.dismiss();
        activity.finish();
    }
}

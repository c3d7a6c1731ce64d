package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.app.Dialog;
import android.view.View;

import com.core.service.ServiceManager;

/**
 * Library row of the promotion dialog: closes it and runs the service library, as the blender's
 * LibraryRunnable does.
 */
class LibraryClickListener implements View.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;
    private final Dialog dialog;

    /**
     * Constructor of LibraryClickListener to initialize activity and dialog
     *
     * @param activity Instance of Stikactivys
     * @param dialog   The promotion dialog
     */
    LibraryClickListener(Stikactivys activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Called on the UI thread here; the blender runs its LibraryRunnable on a new thread.
        ServiceManager.getInstance(activity).execute();
    }
}

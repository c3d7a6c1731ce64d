/*
 * Background task that runs the activity's image preparation and then dismisses the progress
 * dialog; if prepareImages throws, the dismiss call is never reached.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.ProgressDialog;

class PrepareOverlayRunnable implements Runnable {
    final Unblner activity;
    private final ProgressDialog progressDialog;

    PrepareOverlayRunnable(Unblner activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        activity.prepareImages();
        progressDialog.dismiss();
    }
}

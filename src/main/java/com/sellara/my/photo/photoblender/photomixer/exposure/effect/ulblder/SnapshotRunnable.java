/*
 * Background task that draws the activity's image container into a new ARGB bitmap of the same
 * size, stores it in the shared static Unblner.resultBitmap, and then closes the progress dialog.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

class SnapshotRunnable implements Runnable {
    final Unblner activity;
    private final ProgressDialog progressDialog;

    SnapshotRunnable(Unblner activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {

            // A zero-width or zero-height container makes createBitmap throw; that and
            // out-of-memory are swallowed, and if createBitmap fails, resultBitmap keeps its old
            // value.
            Unblner.resultBitmap = Bitmap.createBitmap(
                    activity.imageContainer.getWidth(), activity.imageContainer.getHeight(),
                    Bitmap.Config.ARGB_8888);

            activity.imageContainer.draw(new Canvas(Unblner.resultBitmap));
        } catch (Error e) {
        } catch (Exception e) {
        }

        progressDialog.dismiss(); // Close Progress Dialog
    }
}

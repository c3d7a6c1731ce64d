/*
 * Background job that loads the image at a path through BitmapLoader, scales it into a square of
 * the activity's image size, stores it as the activity's second bitmap, and then closes the
 * progress dialog.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.ProgressDialog;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

class BitmapLoadRunnable implements Runnable {
    final Unblner activity;
    private final String imagePath;
    private final ProgressDialog progressDialog;

    BitmapLoadRunnable(Unblner activity, String imagePath, ProgressDialog progressDialog) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Errors, including running out of memory, are swallowed, so the dialog is dismissed
        // whether or not loading worked.
        try {
            activity.secondBitmap = BitmapLoader
                    .loadCroppedBitmap(imagePath, activity);
            activity.secondBitmap = BitmapLoader.scaleBitmap(activity.secondBitmap, (int) activity.imageSize, (int) activity.imageSize);
        } catch (Error e) {

        } catch (Exception e) {
        }

        progressDialog.dismiss();
    }
}

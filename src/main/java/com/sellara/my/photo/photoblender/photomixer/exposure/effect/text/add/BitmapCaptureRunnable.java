/*
 * Captures the activity's editNameLayout view as a bitmap and stores it in the shared static field
 * Stikactivys.snapshotBitmap, then dismisses the progress dialog it was given. The first attempt
 * copies the view's drawing cache. If the shared field is still null after that, it draws the view
 * onto a new ARGB_8888 bitmap of the view's size instead. The dialog is dismissed last, so a
 * dismiss listener on that dialog can read whatever bitmap was stored.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.Stikactivys;

class BitmapCaptureRunnable implements Runnable {
    private final ProgressDialog dialog;
    final Pictexts activity;

    BitmapCaptureRunnable(Pictexts activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    public void run() {
        Bitmap mutableBitmap;
        try {
            this.activity.editNameLayout.setDrawingCacheEnabled(true);
            // Copying the cache keeps the bitmap usable after the cache is disabled two lines
            // below; any failure here is caught and left to the fallback.
            mutableBitmap = Bitmap.createBitmap(this.activity.editNameLayout.getDrawingCache());
            Stikactivys.snapshotBitmap = mutableBitmap;
            this.activity.editNameLayout.setDrawingCacheEnabled(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Fall back to drawing the view onto a new bitmap
        if (Stikactivys.snapshotBitmap == null) {
            try {
                mutableBitmap = Bitmap.createBitmap(this.activity.editNameLayout.getWidth(), this.activity.editNameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Stikactivys.snapshotBitmap = mutableBitmap;
                this.activity.editNameLayout.draw(new Canvas(mutableBitmap));
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
        // Runs even when both attempts fail, in which case snapshotBitmap stays null.
        this.dialog.dismiss();
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.app.ProgressDialog;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add.button.typefaces.BitmapScaler;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.Unblner;

/**
 * Runs on its own thread while the wait dialog shows: fits the blender's snapshot into the screen
 * width and the height left for the editor, then closes the dialog, whose dismiss listener shows
 * the picture.
 */
class ProgressRunnable implements Runnable {

    //Instance of Stikactivys activity
    final Stikactivys activity;
    private final ProgressDialog progressDialog;

    /**
     * Constructor of ProgressRunnable to initialize activity and dialog
     *
     * @param activity       Instance of Stikactivys
     * @param progressDialog The wait dialog to close at the end
     */
    ProgressRunnable(Stikactivys activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The bounds are cut to whole pixels, e.g. an available height of 1503.7 becomes 1503.
        try {
            // Without a snapshot scaleBitmap returns null and the editor stays empty.
            activity.baseBitmap = BitmapScaler.scaleBitmap(Unblner.resultBitmap,
                    (int) activity.screenWidth, (int) activity.availableHeight);
        } catch (Error | Exception e) {
            // Error is caught too, so an OutOfMemoryError on a large snapshot leaves baseBitmap
            // with its earlier value instead of ending the thread.
            e.printStackTrace();
        }
        // Dismissed even after a failure so the waiting dialog always closes.
        progressDialog.dismiss();
    }
}

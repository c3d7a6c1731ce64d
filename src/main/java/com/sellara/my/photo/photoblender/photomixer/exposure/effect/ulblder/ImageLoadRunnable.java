package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

/**
 * Loads the image at imagePath into the bitmap field of Unblner, sized to the activity's canvas.
 * When asked for an overlay and filePath contains "blnder_", it also decodes an overlay bitmap. It
 * then stores a centered square crop in croppedBitmap. Any Error or Exception is printed, and the
 * progress dialog is dismissed whether or not loading succeeded.
 */
class ImageLoadRunnable implements Runnable {
    final Unblner activity;
    private final String imagePath;
    private final boolean withOverlay;
    private final ProgressDialog progressDialog;

    ImageLoadRunnable(Unblner activity, String imagePath, boolean withOverlay, ProgressDialog progressDialog) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.withOverlay = withOverlay;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // max is the larger canvas side; for a canvas of 1080 by 1920 it is 1920.
        int max;
        if (this.activity.canvasWidth > this.activity.canvasHeight) {
            max = (int) this.activity.canvasWidth;
        } else {
            max = (int) this.activity.canvasHeight;
        }
        try {
            this.activity.bitmap = BitmapLoader.loadScaledBitmapFromPath(this.imagePath, this.activity, max);
            // The width and height arguments are both canvasWidth.
            this.activity.bitmap = BitmapLoader.scaleBitmap(this.activity.bitmap, (int) this.activity.canvasWidth, (int) this.activity.canvasWidth);
            if (this.activity.filePath.contains("blnder_") && this.withOverlay) {
                // The overlay is read from filePath with the imagePath text removed from it.
                byte[] overlayBytes = FileBytesReader.readRawBytes(this.activity, this.activity.filePath.replace(this.imagePath, ""));
                this.activity.overlayBitmap = BitmapFactory.decodeByteArray(overlayBytes, 0, overlayBytes.length, new BitmapFactory.Options());
                this.activity.overlayBitmap = BitmapLoader.scaleBitmap(this.activity.overlayBitmap, (int) this.activity.canvasWidth, (int) this.activity.canvasWidth);
            }
            // Center-crop the loaded bitmap to a square
            if (this.activity.bitmap.getWidth() > this.activity.bitmap.getHeight()) {
                this.activity.croppedBitmap = Bitmap.createBitmap(this.activity.bitmap, (this.activity.bitmap.getWidth() - this.activity.bitmap.getHeight()) / 2, 0, this.activity.bitmap.getHeight(), this.activity.bitmap.getHeight());
            } else if (this.activity.bitmap.getWidth() < this.activity.bitmap.getHeight()) {
                this.activity.croppedBitmap = Bitmap.createBitmap(this.activity.bitmap, 0, (this.activity.bitmap.getHeight() - this.activity.bitmap.getWidth()) / 2, this.activity.bitmap.getWidth(), this.activity.bitmap.getWidth());
            } else {
                this.activity.croppedBitmap = this.activity.bitmap;
            }
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // This runs after both catch blocks, so the dialog closes even on failure; fields assigned
        // before the failure keep their new values.
        this.progressDialog.dismiss();
    }
}

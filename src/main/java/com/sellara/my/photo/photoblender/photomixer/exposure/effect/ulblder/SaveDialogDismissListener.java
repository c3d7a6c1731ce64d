/*
 * Runs when its dialog closes. If both the cropped and second bitmaps exist, it opens the named
 * image through the activity; when an overlay was requested, it first resizes the image container
 * to a square of the activity's image size and shows the second bitmap. If either bitmap is
 * missing, it reports failure code 2 when an overlay was requested and 1 otherwise.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

import java.io.IOException;

class SaveDialogDismissListener implements DialogInterface.OnDismissListener {
    final Unblner activity;
    private final String fileName;
    private final boolean withOverlay;

    SaveDialogDismissListener(Unblner activity, boolean withOverlay, String fileName) {
        this.activity = activity;
        this.withOverlay = withOverlay;
        this.fileName = fileName;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.croppedBitmap != null && activity.secondBitmap != null && withOverlay) {

            activity.imageContainer.getLayoutParams().width = (int) activity.imageSize;
            activity.imageContainer.getLayoutParams().height = (int) activity.imageSize;
            // The new layout params take effect only after requestLayout; postInvalidate also
            // redraws the container.
            activity.imageContainer.postInvalidate();
            activity.imageContainer.requestLayout();

            activity.imageView.setImageBitmap(activity.secondBitmap);

            try {
                activity.openImage(fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (activity.croppedBitmap != null && activity.secondBitmap != null && !withOverlay) {

            try {
                activity.openImage(fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (withOverlay)
                activity.onImageLoadFailed(2);

            else activity.onImageLoadFailed(1);
        }
    }
}

/*
 * Runs when its dialog closes: reports failure if no second bitmap exists, otherwise gives both
 * bitmaps to the blender and either re-applies the current blend mode or shows the second bitmap
 * unblended.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

class BlendDismissListener implements DialogInterface.OnDismissListener {
    final Unblner activity;
    private final String fileName;
    private final boolean deleteSourceFile;

    BlendDismissListener(Unblner activity, boolean deleteSourceFile, String fileName) {
        this.activity = activity;
        this.deleteSourceFile = deleteSourceFile;
        this.fileName = fileName;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Failure code 1 goes to the handler here; the save listener passes 2 when an overlay was
        // requested.
        if (activity.secondBitmap == null) {
            activity.onImageLoadFailed(1);
            return;
        }

        if (activity.firstBitmap != null && activity.secondBitmap != null) {
            activity.blender.setBitmaps(activity.firstBitmap, activity.secondBitmap);
        }

        if (!activity.blendMode.equals("")) {
            activity.applyBlendMode(activity.blendMode);
        } else {
            activity.imageView.setImageBitmap(activity.secondBitmap);
            // The source file is deleted only on this no-blend path, using the part of fileName
            // before the first colon, so "a.jpg:x" deletes "a.jpg".
            if (deleteSourceFile)
                BitmapLoader.deleteImageFile(fileName.split(":")[0], activity);
        }
    }
}

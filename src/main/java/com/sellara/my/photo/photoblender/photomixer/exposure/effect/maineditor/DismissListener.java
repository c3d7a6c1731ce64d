package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.content.DialogInterface;

/**
 * When the wait dialog closes, the editor area takes the size of the fitted snapshot and shows it,
 * so view coordinates in the editor are pixels of baseBitmap.
 */
class DismissListener implements DialogInterface.OnDismissListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of DismissListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    DismissListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // baseBitmap is null when fitting failed or there was no snapshot; the editor area then
        // keeps its layout size and shows no picture.
        if (activity.baseBitmap != null) {
            activity.subEditorLayout.getLayoutParams().width = activity.baseBitmap.getWidth();
            activity.subEditorLayout.getLayoutParams().height = activity.baseBitmap.getHeight();
            // Needed because changing the params in place does not start a new layout by itself.
            activity.subEditorLayout.requestLayout();
            activity.mainImage.setImageBitmap(activity.baseBitmap);
        }
    }
}

/*
 * Asks for confirmation before deleting the image shown by an Itmshrein activity. "Yes" goes to
 * ImageDeleteConfirmListener and "No" goes to ImageDeleteCancelListener.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.AlertDialog;
import android.view.View;

class ImageDeleteClickListener implements View.OnClickListener {
    final Itmshrein activity;

    ImageDeleteClickListener(Itmshrein activi) {
        activity = activi;
    }
    @Override
    public void onClick(View v) {
        // Each click stores a new builder on the activity. setCancelable(true) lets back or an
        // outside tap close the prompt without deleting anything.
        activity.deleteDialogBuilder = new AlertDialog.Builder(activity);
        activity.deleteDialogBuilder.setMessage("Are you sure want to Delete this image?");
        activity.deleteDialogBuilder.setCancelable(true);
        activity.deleteDialogBuilder.setPositiveButton("Yes", new ImageDeleteConfirmListener(this));
        activity.deleteDialogBuilder.setNegativeButton("No", new ImageDeleteCancelListener(this));
        activity.deleteDialogBuilder.create().show();
    }

}

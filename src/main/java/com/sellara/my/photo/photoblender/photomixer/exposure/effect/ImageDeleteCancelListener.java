/*
 * "No" button of the delete prompt built by ImageDeleteClickListener. It cancels the dialog and
 * leaves the image and the screen as they are.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.DialogInterface;

class ImageDeleteCancelListener implements DialogInterface.OnClickListener {
    final ImageDeleteClickListener listener;

    ImageDeleteCancelListener(ImageDeleteClickListener listen) {
        listener = listen;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

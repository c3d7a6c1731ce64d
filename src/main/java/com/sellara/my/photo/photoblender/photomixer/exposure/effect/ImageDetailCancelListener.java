package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.DialogInterface;

/**
 * Cancel keeps launchSource at 4, so the prompt appears again on the next click.
 */
class ImageDetailCancelListener implements DialogInterface.OnClickListener {
    final ImageDetailClickListener listener;

    ImageDetailCancelListener(ImageDetailClickListener listen) {
        listener = listen;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // if this button is clicked, just close
        // the dialog box and do nothing
        dialog.cancel();
    }
}

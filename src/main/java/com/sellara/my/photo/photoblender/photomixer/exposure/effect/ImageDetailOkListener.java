/*
 * "Ok" button of the ad prompt. It runs showAdAndProceed, closes the dialog and sets launchSource
 * back to 0, so later clicks go straight to proceed.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.DialogInterface;

class ImageDetailOkListener implements DialogInterface.OnClickListener {
    final ImageDetailClickListener listener;

    ImageDetailOkListener(ImageDetailClickListener listen) {
        listener = listen;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        listener.activity.showAdAndProceed();
        dialog.cancel();
        AppState.launchSource=0;
    }
}

/*
 * Click handler that leaves the crop screen by finishing its activity, and does nothing else.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class CloseCropListener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    CloseCropListener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        cropActivity.finish();
    }
}

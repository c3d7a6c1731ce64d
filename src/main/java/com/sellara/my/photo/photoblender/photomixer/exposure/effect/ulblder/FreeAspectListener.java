package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class FreeAspectListener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    FreeAspectListener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        // Unlocks the frame so it can be resized freely. Any ratio set earlier stays stored for
        // the next time fixed mode is switched on.
        this.cropActivity.cropImageView.setFixedAspectRatio(false);
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

/**
 * Crop-screen click handler that puts the activity's crop box in fixed-ratio mode and sets its
 * width-to-height ratio to 5:3, replacing any earlier choice.
 */
class AspectRatio5x3Listener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    AspectRatio5x3Listener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        cropActivity.cropImageView.setFixedAspectRatio(true);
        cropActivity.cropImageView.setAspectRatio(5, 3);
    }
}

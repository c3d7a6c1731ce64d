/*
 * Locks the crop frame of Ulicropinf to a square ratio of 1 wide by 1 high.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class AspectRatio1x1Listener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    AspectRatio1x1Listener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    /**
     * Turns on fixed mode first, then sets the ratio width and height.
     */
    @Override
    public void onClick(View v) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(1, 1);
    }
}

/*
 * Locks the crop frame of Ulicropinf to a landscape ratio of 2 wide by 1 high.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class AspectRatio2x1Listener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    AspectRatio2x1Listener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    /**
     * Turns on fixed mode first, then sets the ratio width and height.
     */
    @Override
    public void onClick(View v) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(2, 1);
    }
}

/*
 * Locks the crop frame of Ulicropinf to a landscape ratio of 16 wide by 9 high.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class AspectRatio16x9Listener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    AspectRatio16x9Listener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    /**
     * Turns on fixed mode first, then sets the ratio width and height.
     */
    @Override
    public void onClick(View v) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(16, 9);
    }
}

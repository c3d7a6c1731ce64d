/*
 * Locks the crop frame of Ulicropinf to a portrait ratio of 5 wide by 6 high.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class AspectRatio5x6Listener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    AspectRatio5x6Listener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    /**
     * Turns on fixed mode first, then sets the ratio width and height.
     */
    @Override
    public void onClick(View v) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(5, 6);
    }
}

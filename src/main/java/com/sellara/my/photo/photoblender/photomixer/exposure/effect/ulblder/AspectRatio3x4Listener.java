/*
 * Locks the crop frame of Ulicropinf to a portrait ratio of 3 wide by 4 high.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class AspectRatio3x4Listener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    AspectRatio3x4Listener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    /**
     * Turns on fixed mode first, then sets the ratio width and height.
     */
    @Override
    public void onClick(View v) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(3, 4);
    }
}

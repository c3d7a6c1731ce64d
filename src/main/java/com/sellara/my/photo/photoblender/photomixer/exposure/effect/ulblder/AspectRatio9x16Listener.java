/*
 * Locks the crop frame of Ulicropinf to a portrait ratio of 9 wide by 16 high.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;

class AspectRatio9x16Listener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    AspectRatio9x16Listener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    /**
     * Turns on fixed mode first, then sets the ratio width and height.
     */
    @Override
    public void onClick(View v) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(9, 16);
    }
}

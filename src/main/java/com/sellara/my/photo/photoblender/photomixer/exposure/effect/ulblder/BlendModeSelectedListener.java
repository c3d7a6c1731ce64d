/*
 * Filter-strip handler that stores the chosen blend mode name on the activity and starts blending,
 * or clears the mode.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter.OnFilterSelectedListener;

class BlendModeSelectedListener implements OnFilterSelectedListener {
    final Unblner activity;

    BlendModeSelectedListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(int position) {
        // Position 0 clears the mode and shows the unblended second bitmap; other positions index
        // blendModeNames, so 3 gives "Darken".
        if (position != 0) {
            activity.blendMode = FileBytesReader.blendModeNames[position];
            activity.startBlending();
        } else {
            activity.blendMode = "";
            activity.imageView.setImageBitmap(activity.secondBitmap);
        }
    }
}

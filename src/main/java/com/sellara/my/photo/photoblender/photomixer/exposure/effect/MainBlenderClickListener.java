package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.Intent;
import android.view.View;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.Unblner;

/**
 * Main screen control that opens the blender directly, without an ad.
 */
class MainBlenderClickListener implements View.OnClickListener {
    final Scremin activity;

    MainBlenderClickListener(Scremin activi) {
        activity = activi;
    }
    @Override
    public void onClick(View v) {
        // The blender opens on top of the main screen, which stays on the back stack.
        activity.startActivity(new Intent(activity, Unblner.class));
    }
}

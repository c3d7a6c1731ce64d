/*
 * Click handler that closes the Exitact activity it was created with by calling finish.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    final Exitact activity;

    ExitCancelClickListener(Exitact activi) {
        activity = activi;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

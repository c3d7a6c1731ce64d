/*
 * When its dialog closes, re-applies the activity's current blend mode, unless the mode is empty,
 * which means no blend is chosen.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.DialogInterface;

class BlendModeDismissListener implements DialogInterface.OnDismissListener {
    final Unblner activity;

    BlendModeDismissListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.blendMode.equals("")) {
            activity.applyBlendMode(activity.blendMode);
        }
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.AlertDialog;
import android.view.View;

/**
 * Main screen control that passes through an ad: asks first, and only Ok shows the ad and goes on.
 */
class MainPromptClickListener implements View.OnClickListener {
    final Scremin activity;

    MainPromptClickListener(Scremin activi) {
        activity = activi;
    }
    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.ads_show));
        // Cancelable, so back or a touch outside dismisses the dialog without calling either
        // button listener.
        builder.setCancelable(true);
        // The listeners receive this click listener, not the activity, and reach the activity
        // through it.
        builder.setPositiveButton("Ok", new PromptDialogOkListener(this));
        builder.setNegativeButton("Cancle", new PromptDialogCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}

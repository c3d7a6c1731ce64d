package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class ExitHomeClickListener implements View.OnClickListener {
    final Exitact activity;

    ExitHomeClickListener(Exitact activi) {
        activity = activi;
    }
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {
        Intent homeIntent = new Intent(activity, Scremin.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Adds CLEAR_TOP to the clear-task flag. The main screen is started before this one
        // finishes.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(homeIntent);
        activity.finish();
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppInfo;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;

class RateAppClickListener implements View.OnClickListener {
    final Unblner activity;
    private final Dialog dialog;

    RateAppClickListener(Unblner activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (AppState.isNetworkAvailable(activity.getApplicationContext())) {
            try {
                // A failure to start the activity, such as no app handling market links, is caught
                // and ignored, so the click only closes the dialog.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        ("market://details?id=" + AppInfo.appPackageName))));
            } catch (Exception e) {
            }
        } else
            Toast.makeText(activity.getApplicationContext(),
                    "Please Connect Internet....", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Click handler that closes its dialog. With a network available, it opens the store page for
 * AppInfo.detailRateAppId via a market URI; without one, it shows a toast.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ImageDetailRateClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Itmshrein activity;

    ImageDetailRateClickListener(Itmshrein activi, Dialog dialo) {
        activity = activi;
        dialog = dialo;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (AppState.isNetworkAvailable(activity.getApplicationContext())) {
            try {
                // If no installed app handles the market scheme, startActivity throws, and the
                // catch ends the click with nothing shown.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppInfo.detailRateAppId)));
            }catch (Exception e){}
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
        }
    }
}

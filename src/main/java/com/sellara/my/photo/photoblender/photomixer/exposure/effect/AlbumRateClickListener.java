/*
 * Click handler that closes the dialog. With a network available, it opens the store page for
 * AppInfo.albumRateAppId through a market URI; without one, it shows a toast.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AlbumRateClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Albufals activity;

    AlbumRateClickListener(Albufals activi, Dialog dialo) {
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
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppInfo.albumRateAppId)));
            }catch (Exception e){}
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
        }
    }
}

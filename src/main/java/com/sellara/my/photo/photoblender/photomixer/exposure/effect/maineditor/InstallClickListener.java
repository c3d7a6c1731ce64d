package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppInfo;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;

/**
 * Install button of the promotion dialog: closes it and opens the promoted app's store page, or
 * asks for a connection when there is none.
 */
class InstallClickListener implements View.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;
    private final Dialog dialog;

    /**
     * Constructor of InstallClickListener to initialize activity and dialog
     *
     * @param activity Instance of Stikactivys
     * @param dialog   The promotion dialog
     */
    InstallClickListener(Stikactivys activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes in every case, whether the store page opens, fails to open, or there
        // is no network.
        dialog.dismiss();
        // An activity start failure (no store app) is ignored.
        if (AppState.isNetworkAvailable(activity.getApplicationContext())) {
            try {
                // The link names AppInfo.appPackageName, so the page shown is that package's
                // listing.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + AppInfo.appPackageName)));
            } catch (Exception e) {
            }
        } else
            Toast.makeText(activity.getApplicationContext(),
                    "Please Connect Internet....", Toast.LENGTH_SHORT).show();
    }
}

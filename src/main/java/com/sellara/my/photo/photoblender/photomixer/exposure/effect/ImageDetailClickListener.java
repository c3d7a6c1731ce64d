/*
 * Click handler on the Itmshrein screen. When the screen was opened from an album item, it first
 * asks whether an ad may be shown; otherwise it calls proceed directly.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.AlertDialog;
import android.view.View;

class ImageDetailClickListener implements View.OnClickListener {
    final Itmshrein activity;

    ImageDetailClickListener(Itmshrein activi) {
        activity = activi;
    }
    @Override
    public void onClick(View v) {
        // opened from the album: ask before showing an ad
        if(AppState.launchSource==4) {
            // "Ok" runs showAdAndProceed and resets launchSource to 0 through
            // ImageDetailOkListener. "Cancle" only closes the prompt and leaves 4 set, so the next
            // click asks again.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getResources().getString(R.string.ads_show));
            builder.setCancelable(true);
            builder.setPositiveButton("Ok", new ImageDetailOkListener(this));
            builder.setNegativeButton("Cancle", new ImageDetailCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else{
            activity.proceed();
        }
    }
}

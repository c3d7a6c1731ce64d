/*
 * When the capture dialog closes, this finishes Pictexts with RESULT_OK and the bundle from
 * collectState, but only if Stikactivys.snapshotBitmap is set. Otherwise it shows a short toast
 * and leaves the activity open. The bitmap is read from the static field, and only collectState's
 * bundle goes into the result intent.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.Stikactivys;

class CaptureDismissListener implements DialogInterface.OnDismissListener {
    final Pictexts activity;

    CaptureDismissListener(Pictexts activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog) {
        if (Stikactivys.snapshotBitmap != null) {
            Intent intent = new Intent();
            intent.putExtras(this.activity.collectState());
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            // Returning here keeps the failure toast from showing after a successful finish.
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.smtext_string_nm), Toast.LENGTH_SHORT).show();
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Confirm button of the exit prompt: opens the exit screen and closes the activity the prompt was
 * shown over.
 */
class ExitDialogOkListener implements DialogInterface.OnClickListener {
    final Scremin activity;

    ExitDialogOkListener(Scremin activi) {
        activity = activi;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // if this button is clicked, close
        // current activity
        activity.startActivity(new Intent(activity, Exitact.class));
        activity.finish();
        // The activity is finished before the dialog is dismissed; both happen on the same click.
        dialog.cancel();
    }
}

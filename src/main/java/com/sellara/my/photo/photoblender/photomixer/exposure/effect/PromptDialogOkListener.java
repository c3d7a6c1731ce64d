/*
 * "Ok" button of a prompt opened by MainPromptClickListener. It calls showAdAndProceed on that
 * listener's activity, closes the dialog and resets launchSource to 0.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.DialogInterface;

class PromptDialogOkListener implements DialogInterface.OnClickListener {
    final MainPromptClickListener prompt;

    PromptDialogOkListener(MainPromptClickListener promp) {
        prompt = promp;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        prompt.activity.showAdAndProceed();
        dialog.cancel();
        AppState.launchSource=0;
    }
}

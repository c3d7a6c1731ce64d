package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.DialogInterface;

/**
 * Negative button of the main prompt: only closes the dialog, launchSource stays as it was.
 */
class PromptDialogCancelListener implements DialogInterface.OnClickListener {
    final MainPromptClickListener prompt;

    PromptDialogCancelListener(MainPromptClickListener promp) {
        prompt = promp;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // if this button is clicked, just close
        // the dialog box and do nothing
        dialog.cancel();
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.content.DialogInterface;

/**
 * Yes in done's ads question: closes the question and shows the promotion dialog.
 */
class AdsConfirmListener implements DialogInterface.OnClickListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of AdsConfirmListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    AdsConfirmListener(Stikactivys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The question closes first, so the promotion dialog does not open on top of it.
        dialog.cancel();
        activity.showBackAds();
    }
}

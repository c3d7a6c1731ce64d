/*
 * Lowers shadowSizeSeekBar by 2 on each click; SeekBar.setProgress clamps to its range, so the
 * value stops at the minimum.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

class ProgressDecrementListener implements View.OnClickListener {
    final Pictexts activity;

    ProgressDecrementListener(Pictexts activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.shadowSizeSeekBar.setProgress(this.activity.shadowSizeSeekBar.getProgress() - 2);
    }
}

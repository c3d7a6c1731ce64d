/*
 * Applies a palette tap: the tapped entry of colorHexes is parsed and passed to applyColor with
 * second argument 2. If shadowSizeSeekBar is at 0, it is first set to 5.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.graphics.Color;
import android.view.View;

class TextColorSelectListener implements OnItemTapListener {
    final Pictexts activity;

    TextColorSelectListener(Pictexts activity) {
        this.activity = activity;
    }

    @Override
    public void onItemTap(View view, int pos) {
        if (this.activity.shadowSizeSeekBar.getProgress() == 0) {
            this.activity.shadowSizeSeekBar.setProgress(5);
        }
        this.activity.applyColor(Color.parseColor(this.activity.colorHexes[pos]), 2);
    }
}

/*
 * Turns a tap on a palette row into a color: the position indexes the activity's colorHexes, is
 * parsed, and goes to applyColor with second argument 1.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.graphics.Color;
import android.view.View;

class BorderColorSelectListener implements OnItemTapListener {
    final Pictexts activity;

    BorderColorSelectListener(Pictexts activity) {
        this.activity = activity;
    }

    @Override
    public void onItemTap(View view, int pos) {
        this.activity.applyColor(Color.parseColor(this.activity.colorHexes[pos]), 1);
    }
}

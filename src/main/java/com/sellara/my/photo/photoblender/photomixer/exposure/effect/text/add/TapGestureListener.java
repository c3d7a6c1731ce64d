/*
 * Makes RecyclerTapListener's GestureDetector report true on a single tap's finger-up; every other
 * callback keeps the default false.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTapListener owner;

    TapGestureListener(RecyclerTapListener owner) {
        this.owner = owner;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}

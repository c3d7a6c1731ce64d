package com.sellara.my.photo.photoblender.photomixer.exposure.effect.sticekrtouch;

import android.view.View;

/**
 * Told by MultiTouchListener about the gesture on its view.
 */
public interface TouchCallback {

    /** The first finger went down. */
    void onTouchDown(View view);

    /** The view was dragged or pinched. */
    void onTouchMove(View view);

    /** The last finger went up or the gesture was cancelled. */
    void onTouchUp(View view);

    /** A pinch changed the distance between two fingers by this factor. */
    void zoomBy(float factor);
}

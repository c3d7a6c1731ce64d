package com.evlalor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the pulse: once the brush circle has shrunk to nothing it is hidden.
 */
class PulseEndListener extends AnimatorListenerAdapter {
    final MeshWarpView view;

    PulseEndListener(MeshWarpView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both flags are cleared before invalidate, so the next draw sees no pulse and no circle.
        this.view.animated = false;
        this.view.circleVisible = false;
        this.view.invalidate();
    }
}

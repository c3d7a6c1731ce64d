package com.evlalor.view;

import android.animation.ValueAnimator;

/**
 * Copies each animated value into the radius of the shrinking brush circle and redraws.
 */
class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MeshWarpView view;

    PulseUpdateListener(MeshWarpView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integers, as ValueAnimator.ofInt does; a float
        // animator would throw ClassCastException.
        this.view.animatedRadius = (Integer) animation.getAnimatedValue();
        this.view.invalidate();
    }
}

/*
 * Resizes editNameLayout into a square whose side is the shorter side of textEnterLayout minus the
 * dims_mrg_30 dimension, then asks for a new layout and redraw. It reads the container's measured
 * size, so it only gives a useful result after that container has been laid out; before then both
 * sizes are 0 and the side comes out as minus the margin.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

class CanvasResizeRunnable implements Runnable {
    final Pictexts activity;

    CanvasResizeRunnable(Pictexts activity) {
        this.activity = activity;
    }

    public void run() {
        int width, height;

        // Square preview fitted to the shorter side of the container, minus a margin
        if (activity.textEnterLayout.getHeight() > activity.textEnterLayout.getWidth()) {
            width = activity.textEnterLayout.getWidth() - (int) activity.getResources().getDimension(R.dimen.dims_mrg_30);
            height = activity.textEnterLayout.getWidth() - (int) activity.getResources().getDimension(R.dimen.dims_mrg_30);
        } else {
            width = activity.textEnterLayout.getHeight() - (int) activity.getResources().getDimension(R.dimen.dims_mrg_30);
            height = activity.textEnterLayout.getHeight() - (int) activity.getResources().getDimension(R.dimen.dims_mrg_30);
        }
        // Width and height always hold the same value, so assigning them crosswise does not change
        // the result.
        activity.editNameLayout.getLayoutParams().height = width;
        activity.editNameLayout.getLayoutParams().width = height;
        activity.editNameLayout.requestLayout();
        activity.editNameLayout.postInvalidate();
    }
}

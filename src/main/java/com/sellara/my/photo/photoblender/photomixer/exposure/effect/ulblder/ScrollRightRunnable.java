/*
 * Task that scrolls the given horizontal scroll view fully to the right, bringing the end of its
 * row into view when the task runs.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.view.View;
import android.widget.HorizontalScrollView;

class ScrollRightRunnable implements Runnable {
    final Unblner activity;
    private final HorizontalScrollView scrollView;

    ScrollRightRunnable(Unblner activity, HorizontalScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}

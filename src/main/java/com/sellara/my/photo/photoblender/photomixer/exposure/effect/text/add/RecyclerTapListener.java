/*
 * Detects single taps on RecyclerView rows without consuming any touches. Each intercepted event
 * goes to a GestureDetector, and when the detector reports a tap, the child view under the touch
 * and its adapter position are passed to the OnItemTapListener.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    private OnItemTapListener listener;
    GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, OnItemTapListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector returns true on the finger-up of a single tap, because TapGestureListener
        // answers onSingleTapUp. The position can be RecyclerView.NO_POSITION (-1), and it is
        // passed on unchanged.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemTap(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves every event with the RecyclerView, so scrolling and row click
        // listeners still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}

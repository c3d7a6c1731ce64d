package com.sellara.my.photo.photoblender.photomixer.exposure.effect.sticekrtouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a view with one finger and pinches it with two. A drag moves the view by the finger's
 * movement; a pinch hands the change in finger distance to the callback, which does the scaling.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private final View view;
    private TouchCallback callback;
    /**
     * Kept by id, not index, since indexes shift as other fingers go down and up.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Press point in view coordinates; it stays fixed while dragging because the view follows the
     * finger: on an unturned, unscaled view pressed at (50, 40), a move to (60, 40) shifts the
     * view 10 px and the finger reads (50, 40) again.
     */
    private float downX;
    private float downY;
    /**
     * 0 means no base yet: the next move only records the span.
     */
    private float previousSpan;
    private boolean pinching;

    public MultiTouchListener(Context context, View view) {
        this.view = view;
    }

    public MultiTouchListener setCallback(TouchCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                downX = event.getX();
                downY = event.getY();
                pinching = false;
                if (callback != null) {
                    callback.onTouchDown(view);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                previousSpan = span(event);
                pinching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    float span = span(event);
                    if (previousSpan > 0 && callback != null) {
                        // A factor per move, not from the pinch start: spans of 200 then 220 give
                        // 1.1, and successive factors multiply to the whole change.
                        callback.zoomBy(span / previousSpan);
                    }
                    previousSpan = span;
                } else {
                    int index = event.findPointerIndex(activePointerId);
                    if (index < 0) {
                        break;
                    }
                    // The event is in the view's own coordinates, so the view moves by the delta
                    // from the press point, turned and scaled by the view's matrix into the
                    // parent's axes. The finger then stays over the same point of the view.
                    float[] delta = {event.getX(index) - downX, event.getY(index) - downY};
                    view.getMatrix().mapVectors(delta);
                    view.setX(view.getX() + delta[0]);
                    view.setY(view.getY() + delta[1]);
                }
                if (callback != null) {
                    callback.onTouchMove(view);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on with a finger that stays down, from where that finger is.
                int upIndex = event.getActionIndex();
                int keptIndex = upIndex == 0 ? 1 : 0;
                activePointerId = event.getPointerId(keptIndex);
                downX = event.getX(keptIndex);
                downY = event.getY(keptIndex);
                // More than two fingers before the lift leaves at least two, so the pinch goes on;
                // the span resets because the first two fingers may now be a different pair.
                pinching = event.getPointerCount() > 2;
                if (pinching) {
                    previousSpan = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                pinching = false;
                if (callback != null) {
                    callback.onTouchUp(view);
                }
                break;
            default:
                break;
        }
        return true;
    }

    // Distance between the first two fingers.
    private static float span(MotionEvent event) {
        // Only pointers 0 and 1 count; a third finger does not change the span.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}

/*
 * Turns a press-and-hold on a view into repeated clicks. On touch-down it clicks once at once,
 * stores the view in pressedView and posts RepeatRunnable after initialDelay milliseconds; each
 * run re-posts itself every interval milliseconds and clicks pressedView again. Touch-up or cancel
 * removes the pending runnable, which ends the chain, and clears the pressed state.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

@SuppressLint({"ClickableViewAccessibility"})
public class RepeatTouchListener implements View.OnTouchListener {
    
    private Runnable repeatRunnable = new RepeatRunnable(this);

    
    private int initialDelay;
    public Handler handler = new Handler();

    
    public final View.OnClickListener clickListener;

    
    public final int interval;

    
    public View pressedView;

    // The null check comes first, so a null listener is reported even when the timings are also
    // negative. Zero is accepted for both values, and an interval of 0 re-posts the runnable with
    // no wait.
    public RepeatTouchListener(int initialDelay, int interval, ImageView imageView, View.OnClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        } else if (initialDelay >= 0 && interval >= 0) {
            this.initialDelay = initialDelay;
            this.interval = interval;
            this.clickListener = clickListener;
        } else {
            throw new IllegalArgumentException("negative interval");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean touchFlag = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing first keeps only one pending chain if another down arrives before an
                // up.
                this.handler.removeCallbacks(this.repeatRunnable);
                this.handler.postDelayed(this.repeatRunnable, (long) this.initialDelay);
                this.pressedView = v;
                this.pressedView.setPressed(true);
                this.clickListener.onClick(v);
                return touchFlag;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.handler.removeCallbacks(this.repeatRunnable);
                this.pressedView.setPressed(false);
                this.pressedView = null;
                return touchFlag;
            default:
                touchFlag = false;
                return touchFlag;
        }
    }
}

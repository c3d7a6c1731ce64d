/*
 * Turns drags on the rotate handle into rotation of the handle's parent sticker. On touch down it
 * records the parent's on-screen center and the offset between the parent's current rotation and
 * the finger's angle about that center. Each move recomputes the finger angle, adds that offset,
 * wraps the sum and snaps it near 0, ±90 and ±180 degrees. The values live in shared StickerView
 * fields, so a down must come before the moves that use them. Listener callbacks report down, move
 * and up or cancel.
 */
package com.evlalor.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class RotateTouchListener implements View.OnTouchListener {
    final StickerView sticker;

    RotateTouchListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The handle's parent is cast to StickerView, so the cast fails if the handle is placed
        // inside any other kind of layout.
        StickerView componentView = (StickerView) view.getParent();
        int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (componentView != null) {
                    // Stops ancestors from intercepting, so a scrolling or zooming container keeps
                    // sending this drag to the handle.
                    componentView.requestDisallowInterceptTouchEvent(true);
                }
                if (this.sticker.listener != null) {
                    this.sticker.listener.onRotateDown(this.sticker);
                }
                // The center comes from the parent's visible rect in screen coordinates, which
                // matches the getRawX and getRawY values used below.
                Rect rect = new Rect();
                ((View) view.getParent()).getGlobalVisibleRect(rect);
                this.sticker.centerX = rect.exactCenterX();
                this.sticker.centerY = rect.exactCenterY();

                this.sticker.initialAngle = (double) ((View) view.getParent()).getRotation();
                // Angle of the vector from the finger to the center, in degrees: a finger directly
                // left of the center gives 0, and one directly above it gives 90.
                this.sticker.startAngle = (Math.atan2(this.sticker.centerY - motionEvent.getRawY(), this.sticker.centerX - motionEvent.getRawX()) * 180.0d) / Math.PI;
                // For a sticker at 30 degrees touched at a start angle of 90, the offset is -60,
                // so moving the finger to 120 gives 60 and the sticker turns with the finger.
                this.sticker.angleOffset = this.sticker.initialAngle - this.sticker.startAngle;
                break;
            // A cancelled gesture ends the rotation like ACTION_UP.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel only notify the listener; the last rotation stays on the view.
                if (this.sticker.listener != null) {
                    this.sticker.listener.onRotateUp(this.sticker);
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (componentView != null) {
                    componentView.requestDisallowInterceptTouchEvent(true);
                }
                if (this.sticker.listener != null) {
                    this.sticker.listener.onRotateMove(this.sticker);
                }
                // Same formula as at touch down, using the current raw position.
                this.sticker.moveAngle = (Math.atan2(this.sticker.centerY - motionEvent.getRawY(), this.sticker.centerX - motionEvent.getRawX()) * 180.0d) / Math.PI;
                // Rotation equals the finger angle plus the offset taken at touch down, brought
                // into -180..180 so the snaps below see every angle.
                float degrees = (float) Math.IEEEremainder(this.sticker.moveAngle + this.sticker.angleOffset, 360.0d);
                ((View) view.getParent()).setRotation(degrees);
                ((View) view.getParent()).invalidate();
                ((View) view.getParent()).requestLayout();

                // Snap to 0, 90 and 180 degrees within a 5 degree range
                if (Math.abs(90.0f - Math.abs(degrees)) <= 5.0f) {
                    // A value of 87 gives |90 - 87| = 3 and becomes 90; a value of -93 also gives
                    // 3 and becomes -90.
                    if (degrees > 0.0f) {
                        degrees = 90.0f;
                    } else {
                        degrees = -90.0f;
                    }
                }
                // Within 5 degrees of zero the result is 0 or -0, and both show the sticker
                // unrotated.
                if (Math.abs(0.0f - Math.abs(degrees)) <= 5.0f) {
                    if (degrees > 0.0f) {
                        degrees = 0.0f;
                    } else {
                        degrees = -0.0f;
                    }
                }
                // 180 and -180 are the same orientation, so each side snaps to its own end of the
                // wrapped range.
                if (Math.abs(180.0f - Math.abs(degrees)) <= 5.0f) {
                    if (degrees > 0.0f) {
                        degrees = 180.0f;
                    } else {
                        degrees = -180.0f;
                    }
                }
                ((View) view.getParent()).setRotation(degrees);
                break;
        }
        // Always consumes the event, so the handle receives the rest of the gesture.
        return true;
    }
}

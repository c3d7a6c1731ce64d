/*
 * Resizes the sticker while its scale handle is dragged. Touch down records the finger position in
 * the handle's local coordinates and the parent layout's size. Each single-pointer move maps the
 * finger's displacement through the handle's matrix and turns it into width and height ratios. The
 * product of those ratios multiplies the sticker's scaleFactor, which is clamped and then pushed
 * to the view, the warp mesh and the icons. A move is applied only while the scaled size, less the
 * mesh margins, stays above a minimum, and every event is consumed.
 */
package com.evlalor.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

class ScaleTouchListener implements View.OnTouchListener {
    final StickerView sticker;

    ScaleTouchListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getPointerId(motionEvent.getActionIndex());
        // The handle's parent is cast to RelativeLayout; StickerView is one, so this is the
        // sticker itself.
        RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start point and base size for the ratios computed on later moves.
                this.sticker.touchDownX = motionEvent.getX();
                this.sticker.touchDownY = motionEvent.getY();
                this.sticker.parentWidth = (float) relativeLayout.getWidth();
                this.sticker.parentHeight = (float) relativeLayout.getHeight();
                break;
            case MotionEvent.ACTION_UP:
                // On release the base size becomes the sticker's own width and height instead of
                // the parent layout's.
                this.sticker.touchDownX = motionEvent.getX();
                this.sticker.touchDownY = motionEvent.getY();
                this.sticker.parentWidth = (float) this.sticker.getWidth();
                this.sticker.parentHeight = (float) this.sticker.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() <= 1) {
                    float[] fArr = new float[]{motionEvent.getX() - this.sticker.touchDownX, motionEvent.getY() - this.sticker.touchDownY};
                    // mapVectors applies the handle's rotation and scale but not its translation,
                    // so only the displacement's direction and length change.
                    view.getMatrix().mapVectors(fArr);
                    this.sticker.dx = fArr[0];
                    this.sticker.dy = fArr[1];
                    // Ratio of grown size to base size. A layout 200 wide with a base of 200 and
                    // dx of 20 gives 220/200 = 1.1; with dy of 0 the height ratio is 1.0, so the
                    // product scales by ten percent.
                    float width = (((float) relativeLayout.getWidth()) + this.sticker.dx) / this.sticker.parentWidth;
                    float height = (((float) relativeLayout.getHeight()) + this.sticker.dy) / this.sticker.parentHeight;
                    // Twice the mesh margin dimension, scaled by the same product, is taken off
                    // each side before the minimum-size check.
                    float dimension = (this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_17) * 2.0f) * (width * height);
                    // Both the scaled width and the scaled height, less the margins, must exceed
                    // the minimum dimension; otherwise the move is ignored and the scale stays as
                    // it is.
                    if ((((((float) relativeLayout.getWidth()) * this.sticker.scaleFactor) * (width * height)) - dimension > this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_18)) && (((((float) relativeLayout.getHeight()) * this.sticker.scaleFactor) * (width * height)) - dimension > this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_18))) {
                        // The product multiplies the running scale, and the result is clamped to
                        // minScale..maxScale.
                        this.sticker.scaleFactor = Math.max(this.sticker.minScale, Math.min((height * width) * this.sticker.scaleFactor, this.sticker.maxScale));
                        this.sticker.setScaleX(this.sticker.scaleFactor);
                        this.sticker.setScaleY(this.sticker.scaleFactor);
                        this.sticker.invalidate();
                        // The anchor radius is divided by the new scale, so the anchors keep the
                        // same on-screen size as the view grows.
                        this.sticker.mainImage.setScaleFactor(this.sticker.scaleFactor);
                        this.sticker.mainImage.setAnchorRadius(this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_14) / this.sticker.scaleFactor);
                        // updateMeshScale receives the step product as its factor and the new
                        // total scale.
                        this.sticker.updateMeshScale(this.sticker.mainImage, (height * width) / 1.0f, this.sticker.scaleFactor, this.sticker.context);
                        this.sticker.updateChildSizes(this.sticker.scaleFactor, this.sticker.context);
                        break;
                    }
                    return true;
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (motionEvent.getPointerCount() >= 2) {
                    // When a pointer lifts while two or more are down, the start point is reset
                    // from the pointer at index 1, so the next move measures from there.
                    this.sticker.touchDownX = motionEvent.getX(1);
                    this.sticker.touchDownY = motionEvent.getY(1);
                    break;
                }
                break;
        }
        return true;
    }
}

/*
 * A FrameLayout that reports equal width and height by copying the width into the height, both
 * when it is measured and when its size changes.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add.button.typefaces;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Custom widget
 * Square formated layout
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured first by super, then the height is replaced with the width value
        // so the box is square.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The width is passed in place of the new height, so size handling in super also sees a
        // square.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add.button.typefaces;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Custom widget
 * Square image of a grid cell, sized by its width like SquareFrameLayout
 */
public class Tpimgvies extends AppCompatImageView {

    public Tpimgvies(Context context) {
        super(context);
    }

    public Tpimgvies(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tpimgvies(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, so getMeasuredWidth holds the chosen width: a cell 120 px wide is
        // measured 120 x 120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width is used for both dimensions so every cell is a square.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}

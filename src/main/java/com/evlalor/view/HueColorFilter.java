package com.evlalor.view;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds a colour filter that turns the hue of an image while keeping its luminance.
 */
public class HueColorFilter {

    // Luminance weights of red, green and blue.
    private static final float LUM_R = 0.213f;
    private static final float LUM_G = 0.715f;
    private static final float LUM_B = 0.072f;

    /**
     * Returns a filter that rotates the hue by the given number of degrees; 0 leaves the colours
     * unchanged.
     */
    public static ColorFilter toColorFilter(int degrees) {
        // Degrees outside 0..360 wrap on their own, because only sin and cos of the angle are
        // used.
        double angle = Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // A 4x5 matrix with one row per output R, G, B, A; the fifth column is an added offset. At
        // 0 degrees, cos 1 and sin 0 give the identity. Each RGB row sums to 1, so greys stay grey
        // at any angle, and alpha passes through.
        float[] matrix = new float[]{
                LUM_R + cos * (1 - LUM_R) + sin * (-LUM_R), LUM_G + cos * (-LUM_G) + sin * (-LUM_G), LUM_B + cos * (-LUM_B) + sin * (1 - LUM_B), 0, 0,
                LUM_R + cos * (-LUM_R) + sin * 0.143f, LUM_G + cos * (1 - LUM_G) + sin * 0.140f, LUM_B + cos * (-LUM_B) + sin * (-0.283f), 0, 0,
                LUM_R + cos * (-LUM_R) + sin * (-(1 - LUM_R)), LUM_G + cos * (-LUM_G) + sin * LUM_G, LUM_B + cos * (1 - LUM_B) + sin * LUM_B, 0, 0,
                0, 0, 0, 1, 0};
        return new ColorMatrixColorFilter(new ColorMatrix(matrix));
    }
}

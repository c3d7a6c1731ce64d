/*
 * Scales a bitmap to fit inside a target box while keeping its width-to-height ratio, so one side
 * matches the box and the other side is no larger than the box.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add.button.typefaces;

import android.graphics.Bitmap;

public class BitmapScaler {


    public static Bitmap scaleBitmap(Bitmap oriBitmap, int newWidth, int newHeight) {
        if (oriBitmap == null)
            return null;
        try {
            float src_width = oriBitmap.getWidth();
            final float src_height = oriBitmap.getHeight();
            final float src_aspect = (float) oriBitmap.getWidth() / (float) oriBitmap.getHeight();

            float dst_width = newWidth;
            float dst_height = dst_width / src_aspect;

            // width that keeps the aspect ratio at the target height
            float fitted_width = src_aspect * (float) newHeight;

            // The height that fits the target width decides the case: 500x1000 into 400x400 has
            // aspect 0.5, so height 800 exceeds 400 and the result is 200x400, while 1000x500
            // gives height 200 and becomes 400x200.
            if (dst_width > newWidth || dst_height > newHeight) {
                if (fitted_width <= dst_width && newHeight <= newHeight) {
                    src_width = (float) ((int) fitted_width);
                }
                oriBitmap = Bitmap.createScaledBitmap(oriBitmap, (int) src_width, (int) (float) newHeight, false);
            } else {
                oriBitmap = Bitmap.createScaledBitmap(oriBitmap, (int) (float) ((int) dst_width), (int) (float) ((int) dst_height), false);
            }
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a caught error, such as running out of memory, the input bitmap is returned unscaled.
        return oriBitmap;
    }
}

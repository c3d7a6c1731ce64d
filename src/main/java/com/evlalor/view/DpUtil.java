package com.evlalor.view;

import android.content.Context;

/**
 * Unit conversion and mesh lookups for the warp view.
 */
public class DpUtil {

    /**
     * Converts density-independent pixels to whole screen pixels.
     */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * For each x,y point of {@code points}, finds the nearest vertex of {@code mesh} and returns
     * the indexes of that vertex's x and y in the mesh array, as pairs in the same order.
     */
    public static int[] toMeshIndexes(float[] mesh, float[] points) {
        int[] indexes = new int[points.length];
        // A trailing odd coordinate is skipped, and its slot in the result stays 0.
        for (int p = 0; p + 1 < points.length; p += 2) {
            int nearest = 0;
            float best = Float.MAX_VALUE;
            for (int i = 0; i + 1 < mesh.length; i += 2) {
                float dx = mesh[i] - points[p];
                float dy = mesh[i + 1] - points[p + 1];
                // Squared distance sorts the same as distance, so no square root is taken; on a
                // tie the earlier vertex is kept.
                float distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    nearest = i;
                }
            }
            indexes[p] = nearest;
            indexes[p + 1] = nearest + 1;
        }
        return indexes;
    }
}

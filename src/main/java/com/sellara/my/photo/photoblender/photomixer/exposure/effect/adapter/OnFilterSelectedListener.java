/*
 * Callback that receives the adapter position of a clicked filter row.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

public interface OnFilterSelectedListener {
    void onFilterSelected(int pos);
}

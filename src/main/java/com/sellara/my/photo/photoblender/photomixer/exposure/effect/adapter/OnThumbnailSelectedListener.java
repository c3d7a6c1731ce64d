/*
 * Callback that receives the adapter position of a clicked thumbnail row.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

public interface OnThumbnailSelectedListener {
    void onThumbnailSelected(int pos);
}

/*
 * Callback that hands over one selected image path as a string.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

public interface ImageSelectListener {
    void onImageSelected(String str);
}

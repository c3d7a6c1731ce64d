package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

/**
 * The three values are passed as name, path and type.
 */
public interface ResultCallback {
    /**
     * Receives three string values.
     */
    void onResult(String name, String path, String type);
}

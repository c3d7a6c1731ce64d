package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

/**
 * The three values are passed as type, name and message.
 */
public interface ResultCallback {
    /**
     * Receives three string values.
     */
    void onResult(String type, String name, String message);
}

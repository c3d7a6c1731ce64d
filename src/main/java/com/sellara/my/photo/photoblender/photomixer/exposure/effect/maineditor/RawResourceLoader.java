package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;

/**
 * Class for loading raw resources
 */
public class RawResourceLoader {

    /**
     * Method to read raw resource byte array by resource name
     *
     * @param context Application's context
     * @param name    Name of raw resource
     * @return Byte array of raw resource data
     */
    public static byte[] readRawResource(Context context, String name) {
        // Returns an empty array when the resource is missing or reading fails, never null.
        InputStream imageStream;
        //initialize bytes array
        byte[] bytes = new byte[0];

        //Read raw data and load in bytes array
        try {
            Resources res = context.getResources();
            imageStream = res.openRawResource(res.getIdentifier(name, "raw", context.getPackageName()));
            // Sizes the buffer from available() and reads once, so the result holds whatever a
            // single read returned.
            bytes = new byte[imageStream.available()];
            imageStream.read(bytes);
            imageStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}

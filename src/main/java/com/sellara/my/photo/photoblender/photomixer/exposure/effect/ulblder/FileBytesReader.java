/*
 * Holds the name tables for the mixer resources and the blend modes, and reads a raw resource,
 * looked up by its name, into a byte array.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.Context;

import java.io.InputStream;

public class FileBytesReader {

    /**
     * Fifty resource names, numbered 1 to 50.
     */
    public static String[] mixerResourceNames = {"blnder_mixer1", "blnder_mixer2",
            "blnder_mixer3", "blnder_mixer4", "blnder_mixer5", "blnder_mixer6", "blnder_mixer7", "blnder_mixer8",
            "blnder_mixer9", "blnder_mixer10", "blnder_mixer11", "blnder_mixer12", "blnder_mixer13", "blnder_mixer14",
            "blnder_mixer15", "blnder_mixer16", "blnder_mixer17", "blnder_mixer18", "blnder_mixer19", "blnder_mixer20",
            "blnder_mixer21", "blnder_mixer22", "blnder_mixer23", "blnder_mixer24", "blnder_mixer25", "blnder_mixer26",
            "blnder_mixer27", "blnder_mixer28", "blnder_mixer29", "blnder_mixer30", "blnder_mixer31", "blnder_mixer32",
            "blnder_mixer33", "blnder_mixer34", "blnder_mixer35", "blnder_mixer36", "blnder_mixer37", "blnder_mixer38",
            "blnder_mixer39", "blnder_mixer40", "blnder_mixer41", "blnder_mixer42", "blnder_mixer43", "blnder_mixer44",
            "blnder_mixer45", "blnder_mixer46", "blnder_mixer47", "blnder_mixer48", "blnder_mixer49", "blnder_mixer50"

    };

    /**
     * Fourteen mode names indexed by filter position; BlendModeSelectedListener treats position 0
     * as no blend, so that listener never stores "Normal" as the mode.
     */
    public static String[] blendModeNames = {"Normal", "Color Burn", "Color Dodge", "Darken",
            "Exclusion", "Hard Light", "Lighten", "Add",
            "Multiply", "Overlay", "Screen", "Luminosity", "Linear Burn", "Soft Light"};

    public static byte[] readRawBytes(Context context,
                                      String resourceName) {
        byte[] data = {};

        try {

            // The name is resolved as a raw resource in this app's package; an unknown name gives
            // id 0, and openRawResource then throws, which is caught below.
            InputStream inputStream = context.getResources().openRawResource(
                    context.getResources().getIdentifier(resourceName, "raw", context.getPackageName()));
            data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure returns the empty array, so callers get a zero-length result rather than
        // null.
        return data;
    }

}

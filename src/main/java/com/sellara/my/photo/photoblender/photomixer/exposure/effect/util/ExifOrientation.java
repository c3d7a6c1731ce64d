/*
 * Reads a file's EXIF Orientation tag and turns it into clockwise degrees for BitmapLoader to
 * rotate by.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.util;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifOrientation  {

    public static int getExifRotation(String source) {
        int ret = 0;

        try {
            ExifInterface exif = new ExifInterface(source);
            final String exifOrientation = exif.getAttribute("Orientation");

            if (!TextUtils.isEmpty(exifOrientation)) {
                // Only tag values 3, 6 and 8 give 180, 90 and 270; any other value, including the
                // mirrored orientations, yields 0.
                switch (Integer.parseInt(exifOrientation)) {
                    case 0:
                    case 1:
                        ret = 0;
                        break;
                    case 3:
                        ret = 180;
                        break;
                    case 6:
                        ret = 90;
                        break;
                    case 8:
                        ret = 270;
                        break;
                }
            }
        } catch (Exception e) {
            // An unreadable file or a non-numeric tag also gives 0.
            ret = 0;
        }

        return ret;
    }

}

/*
 * Deletes the file at the Itmshrein activity's imagePath once the user confirms, tells the media
 * scanner about the change, shows a toast and closes the screen. The path is reached through the
 * ImageDeleteClickListener that built the prompt. A path that is not a file skips the delete and
 * goes straight to closing.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

class ImageDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ImageDeleteClickListener listener;

    ImageDeleteConfirmListener(ImageDeleteClickListener listen) {
        listener = listen;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        try {
            if (new File(listener.activity.imagePath).isFile()) {
                // A file that could not be deleted stays, and so does this screen.
                if (!new File(listener.activity.imagePath).delete()) {
                    return;
                }
                // Exactly one of the two broadcasts is sent. Above JELLY_BEAN_MR2, so API 19 and
                // up, only the deleted file is rescanned. Below KITKAT, so API 18 and down, a
                // mount broadcast for the external storage root is sent instead. For example, API
                // 19 takes the first branch and API 18 the second.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    listener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(listener.activity.imagePath))));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    listener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" +  Environment.getExternalStorageDirectory())));
                }
                Toast toast = Toast.makeText(listener.activity.getApplicationContext(), "Deleted your item...",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Runs for deleted and missing files; a failed delete or an exception thrown earlier
            // skips it and nothing is reported.
            listener.activity.finish();
            dialog.cancel();
        }catch (Exception e){}
    }
}

/*
 * Saves the editor's current layout as a PNG, then starts Itmshrein with the saved path.
 * onPreExecute runs on the UI thread, shows a progress dialog that cannot be cancelled and
 * captures subEditorLayout into bitmap. doInBackground writes that bitmap to a file in a folder on
 * external storage, recycles the bitmap and asks the media scanner to index the file.
 * onPostExecute closes the dialog and, only when the returned path is non-empty, starts Itmshrein
 * with that path and shows an interstitial.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.Itmshrein;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

import java.io.File;
import java.io.FileOutputStream;

class SaveBitmapTask extends AsyncTask<String, String, String> {
    Bitmap bitmap = null;
    final ProgressDialog progressDialog;
     String savedPath = "";
     final Stikactivys activity;

    SaveBitmapTask(Stikactivys activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Show progress dialog during save operation
        progressDialog.setMessage(activity.getResources().getString(R.string.svdpicture_string_nm));

        progressDialog.setCancelable(false);
        progressDialog.show();
        // getDrawingCache can return null, and createBitmap then throws; the catch swallows that
        // error and bitmap stays null, so the fallback below runs.
        try {
            // Capture the editor layout as bitmap
            activity.subEditorLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(activity.subEditorLayout.getDrawingCache());
            activity.subEditorLayout.setDrawingCacheEnabled(false);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        // The fallback draws the layout onto a new ARGB_8888 bitmap of its current size. If the
        // layout has zero width or height, createBitmap throws, bitmap stays null and saveBitmap
        // later returns an empty string.
        if (this.bitmap == null) {
            try {
                this.bitmap = Bitmap.createBitmap(activity.subEditorLayout.getWidth(), activity.subEditorLayout.getHeight(), Bitmap.Config.ARGB_8888);
                activity.subEditorLayout.draw(new Canvas(bitmap));
            } catch (Error | Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public String saveBitmap(String... strArr) {
        try {
            if (this.bitmap == null) {
                return "";
            }
            String rootPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()) + "";
            File file = new File(rootPath, activity.getResources().getString(R.string.savcrations));
            if (file.exists() || file.mkdirs()) {
                // The file name is Photo_, then the current time in milliseconds, then .png;
                // savedPath is kept in the field for onPostExecute.
                this.savedPath = file.getPath() + File.separator + ("Photo_" + System.currentTimeMillis() + ".png");
                File imageFile = new File(this.savedPath);
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                if (this.bitmap != null) {
                    this.bitmap.recycle();
                    this.bitmap = null;
                }
                this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
                return this.savedPath;
            }
            Log.d("", "Can't create directory to save image.");
            // The toast is shown on the UI thread, in onProgressUpdate.
            publishProgress(this.activity.getResources().getString(R.string.svderror_string_nm));
            return "";
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onProgressUpdate(String... messages) {
        Toast.makeText(this.activity.getApplicationContext(), messages[0], Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPostExecute(String str) {
        super.onPostExecute(str);
        // Dismiss progress dialog and navigate to Itmshrein activity with saved path
        progressDialog.dismiss();
        // An empty result comes from every failure path (no bitmap, no directory, or a caught
        // exception); in that case the dialog just closes and no activity is started.
        if (!str.equals("")) {
            Intent intent = new Intent(activity, Itmshrein.class);
            intent.putExtra("path", this.savedPath);
     
            intent.putExtra("from", "PeircingImage");
            activity.startActivity(intent);
            activity.showInterstitial();
        }
    }

    @Override
    public String doInBackground(String... strArr) {
        return saveBitmap(strArr);
    }
}

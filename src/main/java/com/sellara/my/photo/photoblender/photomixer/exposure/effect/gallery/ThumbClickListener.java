/*
 * Handles a tap on a gallery thumbnail. The view's tag, a GalleryCache.thumbPaths entry set by
 * GridImageAdapter, becomes adapter.selectedUrl. If a file of that name is already in
 * AppState.downloadDir, its path goes to the listener at once. Otherwise a DownloadImageTask
 * fetches it behind a progress dialog, or a toast appears when no network is available.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;

import java.io.File;

class ThumbClickListener implements View.OnClickListener {
    final GridImageAdapter adapter;

    ThumbClickListener(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // DownloadImageTask reads this field in its second pass, so it must be set before the task
        // starts.
        adapter.selectedUrl = v.getTag().toString();
        File fileOrDirectory = new File(AppState.downloadDir);
        if (!fileOrDirectory.exists())
            fileOrDirectory.mkdirs();

        String s = adapter.selectedUrl;
        String filePath = AppState.downloadDir + File.separator
                + AppState.getFileName(s);
        File file = new File(filePath);
        if (!(file.exists())) {
            if (AppState.isNetworkAvailable(adapter.activity)) {
                // Assigned to the adapter before execute because DownloadImageTask.onPostExecute
                // dismisses it. It is made non-cancelable so it stays up until then.
                adapter.progressDialog = new ProgressDialog(adapter.activity);
                adapter.progressDialog.setMessage("Please Wait....");
                adapter.progressDialog.setCancelable(false);
                adapter.progressDialog.show();
                new DownloadImageTask(adapter).execute(adapter.selectedUrl);
            } else {
                Toast.makeText(adapter.activity,
                        "Please check your internet connection !!!",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter.listener.onImageSelected(AppState.downloadDir
                    + "/"
                    + AppState.getFileName(adapter.selectedUrl));
        }
    }
}

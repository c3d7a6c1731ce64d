/*
 * Runs two download passes off the UI thread, then reports the result to the adapter's listener on
 * the UI thread. The first pass fetches urls[0]. The second fetches adapter.selectedUrl. Both save
 * under AppState.getUrlFileName inside AppState.downloadDir and replace any file of that name. The
 * field fileName carries the saved name to onPostExecute. onPostExecute also dismisses
 * adapter.progressDialog, so the caller must create and show that dialog before execute.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.os.AsyncTask;
import android.util.Log;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads urls[0] into the download directory and then reports the saved path to the listener.
 */
public class DownloadImageTask extends AsyncTask < String,
Void, String > {
 
 final GridImageAdapter adapter;
 /**
  * Set by each pass and cleared only when the second pass fails, so it alone decides whether
  * onPostExecute reports a path.
  */
 String fileName;

public DownloadImageTask(GridImageAdapter adapter) {
    this.adapter = adapter;
}

@Override
protected void onPreExecute() {
    super.onPreExecute();
}

@Override
protected String doInBackground(String...urls) {

    InputStream input = null;
    OutputStream output = null;
    URL url = null;
    URL url2 = null;
    StringBuilder path = null;
    StringBuilder path2 = null;
    try {
        // When started from ThumbClickListener, urls[0] is adapter.selectedUrl, so both passes
        // fetch and write the same file.
        url = new URL(urls[0]);
        url.openConnection().connect();
        // download the file
        input = new BufferedInputStream(url.openStream(), 8192);
        File fileOrDirectory = new File(AppState.downloadDir);
        {
            // FileOutputStream does not create parent directories, so the directory is recreated
            // here if missing.
            if (!fileOrDirectory.exists())
                fileOrDirectory.mkdirs();
        }
        path = new StringBuilder();
        path.append(AppState.downloadDir);
        path.append(File.separator);
        path.append(AppState.getUrlFileName(url));
        // Output stream
        File oldFile = resolveInDownloadDir(path.toString());
        fileName = AppState.getUrlFileName(url);
        if (oldFile.isFile()) {
            oldFile.delete();
        }
        output = new FileOutputStream(oldFile);
        byte data[] = new byte[1024];
        int count;
        // read returns -1 only at end of stream; count may be under 1024, so only the filled part
        // of data is written.
        while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);
        }

        output.flush();
        output.close();
        input.close();
    } catch (Exception e) {
        Log.e("Error: ", e.getMessage());
    }finally{
    
        // This second download always runs after the first, taking its URL from
        // adapter.selectedUrl rather than urls.
        try {
            // The + "" turns a null selectedUrl into the text "null", which new URL rejects as
            // having no protocol, so that case lands in the catch below.
            url2 = new URL(adapter.selectedUrl + "");
            url2.openConnection().connect();
            // download the file
            input = new BufferedInputStream(url2.openStream(), 8192);
            File fileOrDirectory = new File(AppState.downloadDir);
            {
                if (!fileOrDirectory.exists())
                    fileOrDirectory.mkdirs();
            }
            path2 = new StringBuilder();
            path2.append(AppState.downloadDir);
            path2.append(File.separator);
            path2.append(AppState.getUrlFileName(url2));
            // Set before the path check, so a rejected path still reaches the catch that clears
            // it.
            fileName = AppState.getUrlFileName(url2);

            // Output stream
            File oldFile = resolveInDownloadDir(path2.toString());
            if (oldFile.isFile()) {
                oldFile.delete();
            }
            output = new FileOutputStream(oldFile);
            byte data[] = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            // Close streams
            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
            // The last download failed, so no picture is reported.
            fileName = null;
        }
    
    }
    // The saved name travels through fileName, not the return value, so onPostExecute ignores its
    // argument.
    return null;
}

/**
 * Canonical paths resolve "." and ".." segments and symbolic links before the comparison.
 * Appending File.separator to the base keeps a sibling directory from matching. With base /d/dl,
 * /d/dl/a.jpg passes, while /d/dl2/a.jpg and /d/dl/../a.jpg fail.
 */
private static File resolveInDownloadDir(String filePath) throws IOException {
    File base = new File(AppState.downloadDir).getCanonicalFile();
    File target = new File(filePath).getCanonicalFile();
    if (!target.getPath().startsWith(base.getPath() + File.separator)) {
        throw new IOException("File name outside download directory: " + filePath);
    }
    return target;
}

/**
 * Reports the path only when the last download succeeded.
 */
protected void onPostExecute(String message) {
    // Dismissed whether or not a file was saved; the dialog must already be assigned, or this call
    // fails.
    if (adapter.progressDialog.isShowing()) {
        adapter.progressDialog.dismiss();
    }

    if (fileName != null) {
        // Same downloadDir + "/" + name form that ThumbClickListener reports for a file already on
        // disk.
        adapter.listener.onImageSelected(AppState.downloadDir + "/" + fileName);
    }
}
}

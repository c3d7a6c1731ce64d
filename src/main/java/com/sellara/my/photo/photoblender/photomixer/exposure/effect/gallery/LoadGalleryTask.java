/*
 * Loads the gallery list off the UI thread, then installs a GridImageAdapter on the owner's grid.
 * The list URL is the decrypted AppState.encryptedBaseUrl followed by AppState.listPath. Each
 * "Applications" entry adds its "Show" value to GalleryCache.filePaths, which are the images
 * shown. It adds its "Use" value to GalleryCache.thumbPaths, which become the tap targets. The
 * owner serves as both activity and listener, and its progressDialog is dismissed at the end.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.os.AsyncTask;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadGalleryTask extends AsyncTask < String, Void, String > {
  final Ultisekbagdournsd owner;
  JSONArray applications = null;

  public LoadGalleryTask(Ultisekbagdournsd activity) {
      this.owner = activity;

  }

  protected void onPreExecute() {}

  @Override
  protected String doInBackground(String...args) {
      try {
          JSONObject json = new JsonParser()
              .fetchJson(JsonParser.decrypt(AppState.encryptedBaseUrl) + AppState.listPath);

          // Both lists are replaced before parsing, so a null response leaves them empty and the
          // grid gets no cells.
          GalleryCache.filePaths = new ArrayList < String > ();
          GalleryCache.thumbPaths = new ArrayList < String > ();

          if (json != null) {
              applications = json.getJSONArray("Applications");
              // A JSONException, such as a missing key, ends the loop; entries added before it
              // stay, and onPostExecute still runs.
              for (int i = 0; i < applications.length(); i++) {
                  JSONObject c = applications.getJSONObject(i);
                  GalleryCache.filePaths.add(c.getString("Show"));
                  GalleryCache.thumbPaths.add(c.getString("Use"));
              }
          }
      } catch (JSONException e) {
          e.printStackTrace();
          return null;
      }
      return null;
  }

  @Override
  protected void onPostExecute( String result) {
      // Runs after any outcome, building the adapter from whatever the lists hold.
      owner.adapter = new GridImageAdapter(owner, R.layout.act_itemview, GalleryCache.filePaths, owner);
      owner.gridView.setAdapter(owner.adapter);
      if (owner.progressDialog.isShowing()) {
          owner.progressDialog.dismiss();
      }
      
  }
}

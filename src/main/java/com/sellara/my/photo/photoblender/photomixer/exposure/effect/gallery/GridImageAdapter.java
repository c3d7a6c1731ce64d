/*
 * Supplies the gallery's grid cells. Each cell loads imageUrls at its position with Glide and
 * carries the GalleryCache.thumbPaths entry at that position as its tag. Both lists are therefore
 * read by the same index. A badge marks cells whose tagged file is not yet in
 * AppState.downloadDir. The package-private fields activity, progressDialog, selectedUrl and
 * listener are the state that ThumbClickListener and DownloadImageTask share after a tap.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

import java.io.File;
import java.util.ArrayList;

public class GridImageAdapter extends BaseAdapter {

    Activity activity;
    ProgressDialog progressDialog;
    String selectedUrl;
    ImageSelectListener listener;

    // URL list of Images
    private ArrayList < String > imageUrls;

    // Layout resource of a grid item
    private int layoutResourceId;

    /**
     * Reassigned by every getView call, so they refer only to the most recently built cell.
     */
    private ImageView thumbView, badgeView;

    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public GridImageAdapter(Activity act, int layoutResourceId,
            ArrayList imageUrls, ImageSelectListener listener) {
        // Ensures the directory exists before any cell checks it for downloaded files.
        File fileOrDirectory = new File(AppState.downloadDir);
        {
            if (!fileOrDirectory.exists())
                fileOrDirectory.mkdirs();
        }
        this.activity = act;
        this.layoutResourceId = layoutResourceId;
        this.listener = listener;
        this.imageUrls = imageUrls;
    }

    public int getCount() {
        return imageUrls.size();
    }

    /**
     * Cells are identified through their view tag, not through getItem or getItemId.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        // A new view is inflated on every call and convertView is not reused, which is what the
        // ViewHolder lint suppression covers.
        View gridView = inflater.inflate(layoutResourceId, parent, false);

        badgeView = gridView.findViewById(R.id.donalimgviews);
        thumbView = gridView.findViewById(R.id.stickitmeviews);

        String s = GalleryCache.thumbPaths.get(position).toString();
        String filePath = AppState.downloadDir + File.separator
                + AppState.getFileName(s);
        File file = new File(filePath);

        // ThumbClickListener builds the same path to decide whether to download, so the badge
        // shows exactly while a tap would start a download.
        if (!(file.exists())) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }


        Glide.with(activity.getApplicationContext())
                .load(imageUrls.get(position))
                .placeholder(R.drawable.lad_filter)
                .into(thumbView);

        thumbView.setTag(GalleryCache.thumbPaths.get(position).toString());

        thumbView.setOnClickListener(new ThumbClickListener(this));
        return gridView;
    }
}

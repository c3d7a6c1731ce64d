/*
 * Grid adapter that shows one thumbnail per image path appended through addPath, loading each with
 * Glide into a new cell. Tapping a cell hands the adapter and the cell position to
 * AlbumItemClickListener, which reads the path from paths and the Albufals activity from activity.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AlbumGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final Albufals activity;
    /**
     * Raw list of path strings. getView casts each entry back to String, so only strings may be
     * added.
     */
    ArrayList paths = new ArrayList();
    public AlbumGridAdapter(Albufals activi, Context context) {
        activity = activi;
        inflater = LayoutInflater.from(context);
    }
    void addPath(String path) {
        paths.add(path);
    }
    @Override
    public int getCount() {
        int count = paths.size();
        return count;
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View view, ViewGroup viewgroup) {
        // Inflates a new cell on every call instead of reusing the recycled view, which is why the
        // ViewHolder lint warning is suppressed.
        View gridview = inflater.inflate(R.layout.alnumviews, viewgroup, false);
        ImageView imageview = gridview.findViewById(R.id.saitenview);
        imageview.setOnClickListener(new AlbumItemClickListener(this, position));
        Glide.with(activity.getApplicationContext()).load((String) this.paths.get(position)).placeholder(R.drawable.lad_filter).error(R.drawable.lad_filter).into(imageview);
        return gridview;
    }


}

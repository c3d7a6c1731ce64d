/*
 * Shows one image per entry of thumbnailNames, loading each through Glide from the bytes that
 * FileBytesReader.readRawBytes returns for that name. The highlighted row is selectedPosition. It
 * is set either by a click through ThumbnailViewHolder and ThumbnailClickListener, which also
 * report the position to selectionListener, or by selectByName. Both paths rebind every row.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.FileBytesReader;

public class ThumbnailAdapter extends RecyclerView.Adapter{

    Activity activity;
    String[] thumbnailNames;
    public OnThumbnailSelectedListener selectionListener;
    /**
     * A value of -1 means no row is highlighted.
     */
    int selectedPosition = -1;
    LayoutInflater inflater;

    public ThumbnailAdapter(Activity ctx, String[] names){
        activity = ctx;
        thumbnailNames = names;
        inflater = LayoutInflater.from(activity);
    }

    public void setSelectionListener(OnThumbnailSelectedListener listener){
        selectionListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createThumbnailHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThumbnail((ThumbnailViewHolder)holder, position);
    }

    public ThumbnailViewHolder createThumbnailHolder(ViewGroup parent, int viewType){
        return new ThumbnailViewHolder(this, inflater.inflate(R.layout.imageitems, parent, false));
    }

    public void bindThumbnail(ThumbnailViewHolder holder, int pos) {
        // Holders here are recycled across positions, so the background is reset on every bind to
        // drop a highlight left over from another row.
        if(selectedPosition == pos){
            holder.imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
        }else{
            holder.imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.apptranprnt));
        }
        // Both Glide caches are off, so each bind decodes the bytes again; the placeholder
        // drawable also stands in when loading fails.
        Glide.with(activity.getApplicationContext())
                .load(FileBytesReader.readRawBytes(activity, thumbnailNames[pos]))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .dontAnimate()
                .placeholder(R.drawable.lad_filter)
                .error(R.drawable.lad_filter)
                .into(holder.imageView);
    }

    /**
     * Selects the row of the given name, or none for "" or an unknown name, and redraws all rows.
     */
    public void selectByName(String name){
        // Reset first so a failed search leaves no row highlighted.
        selectedPosition = -1;
        if(!name.equals("")){
            // The first matching index wins: with names a, b, a, selecting a highlights row 0.
            for(int i = 0; i < thumbnailNames.length; i++){
                if(thumbnailNames[i].equals(name)){
                    selectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return thumbnailNames.length;
    }
}

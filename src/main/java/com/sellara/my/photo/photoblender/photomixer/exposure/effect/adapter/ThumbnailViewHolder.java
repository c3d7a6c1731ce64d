/*
 * Holds a thumbnail row's image view and its adapter, through which ThumbnailClickListener reaches
 * the listener and the selection state; only the image view takes clicks.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    final ThumbnailAdapter adapter;

    public ThumbnailViewHolder(final ThumbnailAdapter thumbnailAdapter, final View itemView) {
        super(itemView);
        this.adapter = thumbnailAdapter;
        imageView = itemView.findViewById(R.id.imgviitemviews);
        imageView.setOnClickListener(new ThumbnailClickListener(this));
    }
}

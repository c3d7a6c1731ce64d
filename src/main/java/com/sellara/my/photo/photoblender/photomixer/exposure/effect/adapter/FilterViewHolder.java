/*
 * Holds a filter row's image view and its adapter; the click listener reaches the adapter through
 * this holder to notify the listener and move the selection.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    final FilterAdapter adapter;

    public FilterViewHolder(final FilterAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.imgviitemviews);
        imageView.setOnClickListener(new FilterClickListener(this));
    }
}

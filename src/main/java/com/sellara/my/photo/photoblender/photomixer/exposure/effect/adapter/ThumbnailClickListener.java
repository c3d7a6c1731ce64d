/*
 * Handles a tap on a thumbnail row: it reports the row's adapter position to the adapter's
 * listener, then makes that row selected and rebinds all rows.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {

    final ThumbnailViewHolder holder;

    ThumbnailClickListener(final ThumbnailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        holder.adapter.selectionListener.onThumbnailSelected(holder.getAdapterPosition());
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
    }
}

/*
 * Handles a tap on a filter row: it reports the row position to the adapter's listener, then marks
 * that row selected and rebinds all rows.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.view.View;

class FilterClickListener implements View.OnClickListener {

    final FilterViewHolder holder;

    FilterClickListener(final FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        holder.adapter.selectionListener.onFilterSelected(holder.getAdapterPosition());
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
    }
}

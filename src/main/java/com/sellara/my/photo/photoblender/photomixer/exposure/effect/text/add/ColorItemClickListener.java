/*
 * Moves a ColorListAdapter's single selection to the row this listener was created for.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

class ColorItemClickListener implements View.OnClickListener {
    private final int position;
    final ColorListAdapter adapter;

    ColorItemClickListener(ColorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Refresh the previously selected row and the newly selected one
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}

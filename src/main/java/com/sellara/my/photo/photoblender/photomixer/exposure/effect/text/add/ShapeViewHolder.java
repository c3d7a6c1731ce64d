/*
 * Holds the three views of one shape row, found by id in the inflated shpviews layout: the icon
 * showing the drawable, the mark shown only for the selected row, and the container that receives
 * taps.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

public class ShapeViewHolder extends RecyclerView.ViewHolder {

    /**
     * The Icon view.
     */
    ImageView iconView;
    /**
     * The Selected mark.
     */
    ImageView selectedMark;
    /**
     * The Item container.
     */
    LinearLayout itemContainer;

    public ShapeViewHolder(final View itemView) {
        super(itemView);

        iconView = itemView.findViewById(R.id.imloveview);

        selectedMark = itemView.findViewById(R.id.seoimviews);
        itemContainer = itemView
                .findViewById(R.id.liouterview);
    }
}

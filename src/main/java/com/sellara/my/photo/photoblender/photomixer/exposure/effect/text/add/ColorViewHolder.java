/*
 * Holds the three views of one color row from the shpviews layout: the swatch whose background
 * shows the color, the mark image shown only on the selected row, and the container that receives
 * the row's click listener.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

public class ColorViewHolder extends RecyclerView.ViewHolder {
    ImageView colorView, selectedMark;
    LinearLayout container;

    public ColorViewHolder(View itemView) {
        super(itemView);
        this.colorView = itemView.findViewById(R.id.imloveview);
        this.selectedMark = itemView.findViewById(R.id.seoimviews);
        this.container = itemView.findViewById(R.id.liouterview);
    }
}

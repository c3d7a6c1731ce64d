/*
 * Shows an array of color strings as swatches in a RecyclerView and tracks one selected position,
 * which is shown by making that row's mark image visible. A click on a row goes through
 * ColorItemClickListener, which updates selectedPosition and rebinds the changed rows. selectColor
 * sets the selection from a color string instead and redraws every row.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

public class ColorListAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    Context context;
    String[] colors;
    /**
     * The value -1 means no row is selected, and every row's mark is then hidden on bind.
     */
    int selectedPosition = -1;

    public ColorListAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shpviews, parent, false);
        ColorViewHolder rowHolder = new ColorViewHolder(view);
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int position) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so every
        // entry must be a valid color string such as "#FF0000".
        colorViewHolder.colorView.setBackgroundColor(Color.parseColor(colors[position]));
        if (selectedPosition == position) {
            colorViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectedMark.setVisibility(View.INVISIBLE);
        }
        colorViewHolder.container.setOnClickListener(new ColorItemClickListener(this, position));
    }

    /**
     * Selects the first entry that exactly equals hex (case-sensitive) and redraws all rows, then
     * returns its index. A value not in the list, such as "-1" from ColorPickerResultListener,
     * sets the selection to -1, which clears every mark and is also the return value.
     */
    public int selectColor(String hex) {
        int position = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i].equals(hex)) {
                position = i;
                break;
            }
        }
        this.selectedPosition = position;
        notifyDataSetChanged();
        return position;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        return pos;
    }
}

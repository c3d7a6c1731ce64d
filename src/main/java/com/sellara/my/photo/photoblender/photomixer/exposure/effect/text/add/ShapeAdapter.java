/*
 * RecyclerView adapter that shows one row per drawable id and marks the row at selectedPosition.
 * selectedPosition starts at -1, so no row is marked until one is tapped. bindShape attaches a
 * ShapeClickListener for the row's position to each row container; the listener moves
 * selectedPosition and refreshes both the old and the new row. Because the view type equals the
 * position, a holder is never reused for another position. The RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which delegate to createHolder and bindShape.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

public class ShapeAdapter extends RecyclerView.Adapter {

    /**
     * The Selected position.
     */
    int selectedPosition = -1;
    Context context;
    int[] drawables;

    public ShapeAdapter(Context context, int[] drawables) {
        super();
        this.context = context;
        this.drawables = drawables;

    }

    // item id: the position itself
    @Override
    public long getItemId(int position) {
        return position;
    }

    // view type: the position itself
    @Override
    public int getItemViewType(int position) {
        // With a distinct type for every row, RecyclerView only reuses a holder for the same
        // position, so onCreateViewHolder runs once per position.
        return position;
    }

    // item count
    @Override
    public int getItemCount() {
        return drawables.length;

    }

    /**
     * Bind shape.
     *
     * @param holder   the holder
     * @param position the position
     */
    public void bindShape(ShapeViewHolder holder, int position) {
        holder.iconView.setImageResource(drawables[position]);

        // The mark is INVISIBLE rather than GONE, so it still takes up its space and rows keep the
        // same size when selected.
        if (selectedPosition == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on every bind, holding that bind's position.
        holder.itemContainer.setOnClickListener(new ShapeClickListener(this, position));
    }

    /**
     * Create holder shape view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the shape view holder
     */
    public ShapeViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row to the parent itself.
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shpviews, parent, false);

        ShapeViewHolder rcv = new ShapeViewHolder(layoutView);
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return rcv;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShape((ShapeViewHolder) holder, position);
    }

}

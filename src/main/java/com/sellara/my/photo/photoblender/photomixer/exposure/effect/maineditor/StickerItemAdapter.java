package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

/**
 * Rows of the layers panel: a picture of each sticker and a handle that starts the drag.
 */
class StickerItemAdapter extends DragItemAdapter<Pair<Long, View>, StickerItemAdapter.ItemHolder> {

    StickerItemAdapter(ArrayList<Pair<Long, View>> items) {
        setItemList(items);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stkpanel_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View sticker = mItemList.get(position).second;
        // A sticker that is not laid out yet has no size to draw, so its row stays empty.
        if (sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            // A new bitmap on every bind: ARGB_8888 takes 4 bytes a pixel, so a 400 x 300 sticker
            // costs 480,000 bytes each time.
            Bitmap bitmap = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
            // draw paints the sticker at its own size, without its rotation or scale, which the
            // parent applies when it draws it.
            sticker.draw(new Canvas(bitmap));
            holder.image.setImageBitmap(bitmap);
        } else {
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public long getUniqueItemId(int position) {
        // The view id is the row's stable id, so every listed sticker needs its own id for a drag
        // to track the right row.
        return mItemList.get(position).first;
    }

    static class ItemHolder extends DragItemAdapter.ViewHolder {
        final ImageView image;

        ItemHolder(View itemView) {
            // A touch on the handle starts the drag at once.
            super(itemView, R.id.stkItemHandle, false);
            image = itemView.findViewById(R.id.stkItemImage);
        }
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

class ShapeClickListener implements View.OnClickListener
{
final ShapeAdapter adapter;
private final int position;

ShapeClickListener(ShapeAdapter shapeAdapter, int itemPosition)
{
    adapter = shapeAdapter;
    position = itemPosition;
}

/**
 * selectedPosition is read before it is overwritten, so both the old and the new row are passed to
 * notifyItemChanged; on the first tap the old value is still -1.
 */
@Override
public void onClick(View view)
{
    // refresh the previously selected item and the newly selected one
    adapter.notifyItemChanged(adapter.selectedPosition);
    adapter.selectedPosition = position;
    adapter.notifyItemChanged(adapter.selectedPosition);
}
}

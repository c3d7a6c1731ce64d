/*
 * Applies a tapped background pattern: position n picks the drawable named "btxt" followed by n.
 * That drawable is tiled by createTiledBitmap to textInput's current size and shown in
 * backgroundImage, bgDrawable records the name, and bgColor is cleared to 0.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

class StickerSelectListener implements OnItemTapListener {
    final Pictexts activity;

    StickerSelectListener(Pictexts activity) {
        this.activity = activity;
    }

    @Override
    public void onItemTap(View view, int pos) {
        if (this.activity.bgAlphaSeekBar.getProgress() == 0) {
            this.activity.bgAlphaSeekBar.setProgress(100);
        }
        this.activity.backgroundImage.setVisibility(View.VISIBLE);
        // Example: pos 3 gives "btxt3". getIdentifier returns 0 when no drawable has that name.
        String sticker = "btxt" + String.valueOf(pos);
        int drawableId = this.activity.getResources().getIdentifier(sticker, "drawable", this.activity.getPackageName());
        this.activity.bgDrawable = sticker;
        this.activity.bgColor = 0;
        this.activity.backgroundImage.setImageBitmap(this.activity.createTiledBitmap(this.activity, drawableId, this.activity.textInput.getWidth(), this.activity.textInput.getHeight()));
    }
}

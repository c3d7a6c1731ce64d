package com.evlalor.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the sticker from its parent and tells the listener, which hides the sticker controls.
 */
class DeleteClickListener implements View.OnClickListener {
    final StickerView sticker;

    DeleteClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // The parent is null once the sticker has been removed, so a repeated click only hides the
        // controls again.
        ViewGroup parent = (ViewGroup) this.sticker.getParent();
        if (parent != null) {
            parent.removeView(this.sticker);
        }
        if (this.sticker.listener != null) {
            this.sticker.listener.hideSeekbarPanel();
        }
    }
}

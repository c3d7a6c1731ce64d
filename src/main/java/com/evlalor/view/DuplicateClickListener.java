/*
 * Forwards a click on the copy icon to the sticker's listener as a duplicate request, and does
 * nothing while no listener is set.
 */
package com.evlalor.view;

import android.view.View;

class DuplicateClickListener implements View.OnClickListener {
    final StickerView sticker;

    DuplicateClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        if (this.sticker.listener != null) {
            this.sticker.listener.onDuplicate(this.sticker);
        }
    }
}

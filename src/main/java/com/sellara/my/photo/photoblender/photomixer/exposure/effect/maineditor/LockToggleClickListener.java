/*
 * Toggles the sticker panel between locking and unlocking all stickers: it flips panel.lockState
 * between "Lock_All" and "UnLock_All", swaps the lock icon to match and passes the new state to
 * applyLockState.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

class LockToggleClickListener implements View.OnClickListener {

     //Instance of StickerPanel
    final StickerPanel panel;

    /**
     * Constructor of LockToggleClickListener to initialize panel
     *
     * @param panel Instance of StickerPanel
     */
    LockToggleClickListener(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // When the container has no child views, a click changes neither the state nor the icon.
        if (panel.stickerContainer.getChildCount() != 0) {
            if (panel.lockState.equals("Lock_All")) {
                panel.lockState = "UnLock_All";
                panel.lockIcon.setImageResource(R.drawable.stierk_wrong);
            } else {
                panel.lockState = "Lock_All";
                panel.lockIcon.setImageResource(R.drawable.sticker_right);
            }
            panel.applyLockState(panel.lockState);
        }
    }
}

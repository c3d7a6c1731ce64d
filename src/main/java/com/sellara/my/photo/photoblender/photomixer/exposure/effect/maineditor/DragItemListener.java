package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.view.View;

import androidx.core.util.Pair;

import com.woxthebox.draglistview.DragListView;

class DragItemListener extends DragListView.DragListListenerAdapter {

    //Instance of StickerPanel
    final StickerPanel panel;

    /**
     * Constructor of DragItemListener to initialize panel
     *
     * @param panel Instance of StickerPanel
     */
    DragItemListener(StickerPanel panel) {
        this.panel = panel;
    }

    /**
     * Drops that end at the same position change nothing, so they are skipped.
     */
    @Override
    public void onItemDragEnded(int position, int toPosition) {
        if (position != toPosition) {
            // Bring all items to the front to maintain drawing order
            for (int i = panel.stickerItems.size() - 1; i >= 0; i--) {
                Pair<Long, View> p = panel.stickerItems.get(i);
                View view = p.second;
                view.bringToFront();
            }
            panel.stickerContainer.requestLayout();
            panel.stickerContainer.postInvalidate();
        }
    }
}

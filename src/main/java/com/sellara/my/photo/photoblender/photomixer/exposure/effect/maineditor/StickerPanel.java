package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlalor.view.StickerView;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

/**
 * The layers panel: lists the editor's stickers, the topmost first, in a list whose rows are
 * dragged to change the drawing order, and locks or unlocks them all at once.
 */
public class StickerPanel extends Fragment {

    // One (view id, sticker view) pair per sticker, index 0 being the one drawn on top. The list
    // adapter reorders this same list when a row is dropped.
    ArrayList<Pair<Long, View>> stickerItems = new ArrayList<>();
    // The editor frame that holds the stickers.
    ViewGroup stickerContainer;
    // "Lock_All" while every sticker is locked, "UnLock_All" otherwise.
    String lockState = "UnLock_All";
    ImageView lockIcon;
    // The frame this panel is shown in, and the button that opens it again once it is hidden.
    View slidingPanel;
    View panelOpener;
    private StickerItemAdapter adapter;

    /**
     * Hands the panel the views it works on; called before the panel is shown.
     *
     * @param container The frame that holds the sticker views
     * @param panel     The frame this panel slides in
     * @param opener    The button that opens the panel
     */
    public void setup(ViewGroup container, View panel, View opener) {
        // Must run before setPanelVisible or applyLockState, which use these views without a null
        // check.
        this.stickerContainer = container;
        this.slidingPanel = panel;
        this.panelOpener = opener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stkpanel, container, false);
        // Taps on the panel's empty parts must not reach the editor under it.
        rootView.setOnClickListener(new NoOpClickListener(this));
        lockIcon = rootView.findViewById(R.id.stkLockIcon);
        // lockState outlives the view, so a rebuilt view shows the state chosen before.
        lockIcon.setImageResource(lockState.equals("Lock_All") ? R.drawable.sticker_right : R.drawable.stierk_wrong);
        lockIcon.setOnClickListener(new LockToggleClickListener(this));
        rootView.findViewById(R.id.stkClose).setOnClickListener(new SlideOutClickListener(this));

        DragListView dragListView = rootView.findViewById(R.id.stkDragList);
        dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows only move up and down, as the order is a single stack.
        dragListView.setCanDragHorizontally(false);
        adapter = new StickerItemAdapter(stickerItems);
        dragListView.setAdapter(adapter, true);
        dragListView.setDragListListener(new DragItemListener(this));
        return rootView;
    }

    /**
     * Shows or hides the panel. Showing it first lists the stickers the container holds now.
     */
    public void setPanelVisible(boolean visible) {
        if (visible) {
            // Rebuilt on every show, so stickers added, removed or restacked while the panel was
            // hidden are listed.
            stickerItems.clear();
            // The last child is drawn on top, so the list is filled from the end.
            for (int i = stickerContainer.getChildCount() - 1; i >= 0; i--) {
                View v = stickerContainer.getChildAt(i);
                // Other children are skipped: children [image, A, B], with A and B stickers, give
                // the rows [B, A].
                if (v instanceof StickerView) {
                    stickerItems.add(new Pair<>((long) v.getId(), v));
                }
            }
            // The adapter exists only once onCreateView has run; before that only the list is
            // filled, and the adapter built there takes it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Hiding keeps the list as it was; only showing refreshes it.
        slidingPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        panelOpener.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * "Lock_All" takes the touch handler from every sticker, so none can be moved; any other
     * state gives every sticker its handler back.
     */
    public void applyLockState(String state) {
        // Only the exact string "Lock_All" locks. lockState and lockIcon are not changed here.
        boolean unlock = !state.equals("Lock_All");
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            View v = stickerContainer.getChildAt(i);
            if (v instanceof StickerView) {
                ((StickerView) v).applyLockState(unlock);
            }
        }
    }
}

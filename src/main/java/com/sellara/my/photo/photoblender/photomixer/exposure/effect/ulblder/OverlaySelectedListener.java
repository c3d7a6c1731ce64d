/*
 * Thumbnail handler that records the overlay item at the chosen position as the activity's
 * selected overlay and applies it; the position must be a valid index into overlayItems.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter.OnThumbnailSelectedListener;

class OverlaySelectedListener implements OnThumbnailSelectedListener {
    final Unblner activity;

    OverlaySelectedListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onThumbnailSelected(int position) {
        activity.selectedOverlay = activity.overlayItems[position];
        activity.applyOverlay(activity.selectedOverlay);
    }
}

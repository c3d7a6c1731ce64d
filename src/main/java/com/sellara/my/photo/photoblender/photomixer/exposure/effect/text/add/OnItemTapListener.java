/*
 * Callback that RecyclerTapListener calls with the tapped child view and its adapter position.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

public interface OnItemTapListener {
    void onItemTap(View view, int position);
}

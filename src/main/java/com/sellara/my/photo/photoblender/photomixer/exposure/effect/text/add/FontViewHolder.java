/*
 * Caches the layout and label of one font row so that FontListAdapter can reuse a recycled view
 * without looking its children up again.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class FontViewHolder {
    final FontListAdapter adapter;
    RelativeLayout layout;
    TextView label;

    public FontViewHolder(FontListAdapter adapter) {
        this.adapter = adapter;
    }
}

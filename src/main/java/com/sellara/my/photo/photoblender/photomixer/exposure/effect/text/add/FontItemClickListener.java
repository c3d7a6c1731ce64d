/*
 * Applies a tapped font from the font list. It stores the asset path in fontName, loads that asset
 * as the typeface of textInput, and highlights the tapped row in the adapter.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final Pictexts activity;

    FontItemClickListener(Pictexts activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {
        this.activity.fontName = (String) this.activity.fontAdapter.getItem(position);
        // The current text is read here and set back unchanged after the typeface changes, so the
        // field lays its text out again in the new font.
        Editable editable = this.activity.textInput.getText();
        this.activity.textInput.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontName));
        this.activity.textInput.setText(editable);
        this.activity.textInput.invalidate();
        this.activity.fontAdapter.setSelectedPosition(position);
    }
}

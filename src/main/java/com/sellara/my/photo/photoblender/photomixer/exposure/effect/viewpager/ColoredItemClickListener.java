/*
 * Forwards a grid tap to the fragment's editor callback. It passes the item name at the tapped
 * position, the fragment's colorMode and an empty third argument.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import android.view.View;
import android.widget.AdapterView;

class ColoredItemClickListener implements AdapterView.OnItemClickListener {

	final ColoredGridFragment fragment;

	ColoredItemClickListener(ColoredGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		this.fragment.editor.onResult(fragment.items[position],
				fragment.colorMode, "");

	}

}

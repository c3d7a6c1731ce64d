/*
 * Forwards a grid tap to the fragment's editor. It passes the name at that position in
 * rainbowItems, the fragment's colorMode (white for Rainbow) and an empty string.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import android.view.View;
import android.widget.AdapterView;

class RainbowItemClickListener implements AdapterView.OnItemClickListener {
	final RainbowGridFragment fragment;

	RainbowItemClickListener(RainbowGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		this.fragment.editor.onResult(fragment.rainbowItems[position],
				fragment.colorMode, "");

	}

}

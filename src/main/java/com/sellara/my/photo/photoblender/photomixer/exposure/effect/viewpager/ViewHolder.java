/*
 * Caches a grid cell's two child views so that a recycled cell skips findViewById, while owner
 * refers back to the adapter that created it.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import android.widget.ImageView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add.button.typefaces.Tpimgvies;

public class ViewHolder  {

	public Tpimgvies photo;
	public ImageView badge;
	final ImageGridAdapter owner;
	
	
	public ViewHolder(ImageGridAdapter owner) {
		this.owner = owner;
	}
}

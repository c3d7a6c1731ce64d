/*
 * A Runnable that releaseResources starts on its own thread, away from the caller. It clears
 * Glide's disk cache through the fragment's application context, waits 100 ms and prints any
 * failure.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.bumptech.glide.Glide;

class ColoredCacheTrimTask implements Runnable {

	final ColoredGridFragment fragment;

	ColoredCacheTrimTask(ColoredGridFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {

			Glide.get(fragment.getActivity().getApplicationContext()).clearDiskCache();
			Thread.sleep(100);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

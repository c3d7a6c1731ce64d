/*
 * Clears Glide's disk cache through the fragment's application context on whichever thread runs
 * it, then sleeps 100 ms, printing and swallowing any exception.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.bumptech.glide.Glide;

class ColoredCacheClearTask implements Runnable {
	final ColoredGridFragment fragment;

	ColoredCacheClearTask(ColoredGridFragment fragment) {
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

/*
 * Clears Glide's disk cache, obtained from the fragment's activity, on whichever thread runs it,
 * then sleeps 100 ms; exceptions are printed and swallowed.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.bumptech.glide.Glide;

class RainbowCacheClearTask implements Runnable {
	final RainbowGridFragment fragment;

	RainbowCacheClearTask(RainbowGridFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {

			Glide.get(fragment.getActivity()).clearDiskCache();
			Thread.sleep(100);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

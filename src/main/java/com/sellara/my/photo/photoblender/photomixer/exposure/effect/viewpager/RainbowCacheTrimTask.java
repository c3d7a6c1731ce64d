/*
 * A Runnable that releaseResources starts on its own thread. It clears Glide's disk cache through
 * the fragment's activity, then waits 100 ms and prints any exception.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.bumptech.glide.Glide;

class RainbowCacheTrimTask implements Runnable {

	final RainbowGridFragment fragment;

	RainbowCacheTrimTask(RainbowGridFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try

		{

			Glide.get(fragment.getActivity()).clearDiskCache();
			Thread.sleep(100);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

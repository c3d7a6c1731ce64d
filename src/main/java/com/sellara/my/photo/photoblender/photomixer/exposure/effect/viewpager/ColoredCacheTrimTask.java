package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.a.a.f_2;

/**
 * Same body as ColoredCacheClearTask, started from releaseResources.
 */
class ColoredCacheTrimTask implements Runnable {

	final ColoredGridFragment fragment;

	ColoredCacheTrimTask(ColoredGridFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {

			f_2.a(fragment.getActivity().getApplicationContext()).f();
			Thread.sleep(100);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

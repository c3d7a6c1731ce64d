package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.a.a.f_2;

/**
 * Background call on the image library, followed by a 100 ms pause.
 */
class ColoredCacheClearTask implements Runnable {
	final ColoredGridFragment fragment;

	ColoredCacheClearTask(ColoredGridFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {

			// If the fragment has no activity, getActivity() returns null and this throws; the
			// catch logs it.
			f_2.a(fragment.getActivity().getApplicationContext()).f();
			Thread.sleep(100);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

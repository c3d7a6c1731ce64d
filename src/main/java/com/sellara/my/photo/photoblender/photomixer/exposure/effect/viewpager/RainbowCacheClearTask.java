package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.a.a.f_2;

/**
 * Same clearing call as the colored task, using the activity itself rather than the application
 * context.
 */
class RainbowCacheClearTask implements Runnable {
	final RainbowGridFragment fragment;

	RainbowCacheClearTask(RainbowGridFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {

			f_2.a(fragment.getActivity()).f();
			Thread.sleep(100);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

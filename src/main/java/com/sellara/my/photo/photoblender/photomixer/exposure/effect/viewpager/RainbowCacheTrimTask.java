package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import com.a.a.f_2;

/**
 * Started from releaseResources; its body matches RainbowCacheClearTask.
 */
class RainbowCacheTrimTask implements Runnable {

	final RainbowGridFragment fragment;

	RainbowCacheTrimTask(RainbowGridFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try

		{

			f_2.a(fragment.getActivity()).f();
			Thread.sleep(100);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}

/*
 * Task that gets the ServiceManager instance for the activity and calls execute on it.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import com.core.service.ServiceManager;

class LibraryRunnable implements Runnable {
    final Unblner activity;

    LibraryRunnable(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceManager.getInstance(activity).execute();
    }
}

// Stand-in for the com.core.service library: a background service runner with no network; it
// runs nothing.
package com.core.service;

import android.content.Context;
import android.util.Log;

/**
 * One instance per process. {@link #execute()} is where the library would start its background
 * work; the stand-in only logs that it was asked to.
 */
public final class ServiceManager {
    private static ServiceManager instance;

    private ServiceManager() {
    }

    public static synchronized ServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public void execute() {
        Log.i("ServiceManager", "Stand-in service manager: nothing to run.");
    }
}

/*
 * Runnable that moves from Spshscreen to Scremin. It starts Scremin, finishes the splash activity
 * and then calls its onSplashFinished hook, and exceptions from these calls are caught inside run.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.Intent;

class SplashLaunchTask implements Runnable {
    final Spshscreen activity;

    SplashLaunchTask(Spshscreen activi) {
        activity = activi;
    }
    @Override
    public void run() {
        try {
            Intent activityIntent;
            activityIntent = new Intent(activity, Scremin.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(activityIntent);
            activity.finish();
            activity.onSplashFinished();

        }
        catch (Exception e1) {
        }
    }
}

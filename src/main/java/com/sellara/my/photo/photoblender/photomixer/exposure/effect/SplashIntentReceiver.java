/*
 * Broadcast receiver holding a Spshscreen activity. Its onReceive is empty, so any broadcast
 * delivered to it is ignored.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashIntentReceiver extends BroadcastReceiver {
    final Spshscreen activity;

    SplashIntentReceiver(Spshscreen activi) {
        activity = activi;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

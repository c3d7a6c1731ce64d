package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

/**
 * Launcher screen: shows the splash, measures the screen, starts the ads and opens the main screen
 * after a short delay.
 */
public class Spshscreen extends AppCompatActivity {
    // How long the splash stays before the main screen opens.
    static final int SPLASH_DELAY = 2000;

    private SplashIntentReceiver intentReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spshscreen);
        getSupportActionBar().hide();

        // The editor's promotion dialog sizes itself from this height.
        DisplayMetrics metrics = new DisplayMetrics();
        // Measured only here, so a screen reached without passing the splash reads 0.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        AppInfo.screenHeight = metrics.heightPixels;

        MobileAds.initialize(this, new SplashAdInitListener(this));

        // Registered for the lifetime of the splash, released in onDestroy.
        intentReceiver = new SplashIntentReceiver(this);
        // Registered in code because, from Android 7 on, receivers declared in the manifest no
        // longer get CONNECTIVITY_ACTION.
        registerReceiver(intentReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The task is never removed, so it still runs 2000 ms later even if the splash was left
        // first.
        new Handler().postDelayed(new SplashLaunchTask(this), SPLASH_DELAY);
    }

    /**
     * Called by the launch task once the main screen is started and the splash is finishing:
     * fades from the splash into the main screen.
     */
    void onSplashFinished() {
        // Takes effect only when called straight after startActivity or finish, which is when the
        // launch task calls it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        if (intentReceiver != null) {
            // The null check and the reset below keep the receiver from being unregistered twice,
            // which would throw IllegalArgumentException.
            unregisterReceiver(intentReceiver);
            intentReceiver = null;
        }
        super.onDestroy();
    }
}

package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Main screen: opens the blender, or the album of saved pictures after asking before an ad. Back
 * asks before leaving.
 */
public class Scremin extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scremin);
        getSupportActionBar().hide();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // The listener is set before the first load, so closing any ad shown later reaches
        // proceedAfterAd.
        interstitialAd.setAdListener(new MainAdClosedListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.mainblender).setOnClickListener(new MainBlenderClickListener(this));
        // The album passes through an ad, so its control asks first.
        findViewById(R.id.mainalbum).setOnClickListener(new MainPromptClickListener(this));
    }

    /**
     * Shows the full-screen ad when one is loaded and goes on once it is closed; without an ad it
     * goes on at once.
     */
    void showAdAndProceed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // With no loaded ad the album opens at once, so a failed load never blocks it.
            proceed();
        }
    }

    void proceedAfterAd() {
        // A new ad is requested for the next pass.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        proceed();
    }

    void proceed() {
        // Each pass starts a new album activity on top of this screen.
        startActivity(new Intent(this, Albufals.class));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen on its own; the dialog's buttons
        // decide what happens.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to Exit?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ExitDialogOkListener(this));
        builder.setNegativeButton("No", new ExitDialogCancelListener(this));
        builder.create().show();
    }
}

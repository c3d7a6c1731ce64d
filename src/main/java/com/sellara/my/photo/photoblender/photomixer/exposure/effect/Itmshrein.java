package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

/**
 * One saved picture (intent extra "path"): delete it, share it, rate the app, with a native ad
 * below.
 */
public class Itmshrein extends AppCompatActivity {
    String imagePath;
    AlertDialog.Builder deleteDialogBuilder;
    UnifiedNativeAd nativeAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itmshrein);
        getSupportActionBar().hide();
        // Must be present: proceed builds a File from it, and new File(null) throws
        // NullPointerException.
        imagePath = getIntent().getStringExtra("path");

        ImageView imageView = findViewById(R.id.shareimage);
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(imagePath).into(imageView);
        findViewById(R.id.sharedelete).setOnClickListener(new ImageDeleteClickListener(this));
        findViewById(R.id.sharenext).setOnClickListener(new ImageDetailClickListener(this));
        findViewById(R.id.sharerate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateDialog();
            }
        });

        MobileAds.initialize(this, new ImageDetailAdInitListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ImageDetailAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new ImageDetailNativeAdListener(this))
                .withAdListener(new ImageDetailAdFailListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the full-screen ad when one is loaded and goes on once it is closed; without an ad it
     * goes on at once.
     */
    void showAdAndProceed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            proceed();
        }
    }

    void proceedAfterAd() {
        // The next ad is requested before sharing, so one may be loaded for the next share.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        proceed();
    }

    /**
     * Shares the picture through the app the user picks.
     */
    void proceed() {
        // The picture is handed over as a file link, which the default policy refuses.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        // The chooser appears every time, even when the user has a default app for sharing.
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.itemrate);
        dialog.setCancelable(true);
        // Unlike the album's rate dialog, only ratenow gets a listener here; back or a touch
        // outside still closes the dialog.
        dialog.findViewById(R.id.ratenow).setOnClickListener(new ImageDetailRateClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Listens to the native ad's video and shows the ad in the ad view.
     */
    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        VideoController vc = ad.getVideoController();
        vc.setVideoLifecycleCallbacks(new ImageDetailVideoCallback(this));
        Albufals.bindNativeAd(ad, adView);
    }

    @Override
    protected void onDestroy() {
        // Null when no ad was stored; destroy releases the ad before the activity goes away.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}

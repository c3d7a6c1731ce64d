package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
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
        imagePath = getIntent().getStringExtra("path");

        ImageView imageView = findViewById(R.id.shareimage);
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
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.itemrate);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.ratenow).setOnClickListener(new ImageDetailRateClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Puts the native ad's assets into the ad view; assets the ad lacks are hidden.
     */
    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        VideoController vc = ad.getVideoController();
        vc.setVideoLifecycleCallbacks(new ImageDetailVideoCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}

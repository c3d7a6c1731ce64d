package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Album of the saved pictures: a grid of the files in the saved-pictures folder, a native ad and a
 * rate dialog. Tapping a picture opens it in Itmshrein.
 */
public class Albufals extends AppCompatActivity {
    UnifiedNativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albufals);
        // hide() needs a theme with an action bar; getSupportActionBar returns null otherwise.
        getSupportActionBar().hide();
        gridView = findViewById(R.id.albumgrid);
        findViewById(R.id.albumrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateDialog();
            }
        });

        MobileAds.initialize(this, new AlbumAdInitListener(this));
        // The interstitial starts loading now, so one may be ready by the time a picture is
        // opened.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new AlbumNativeAdListener(this))
                .withAdListener(new AlbumAdListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listed again on every return, so a picture deleted in Itmshrein is gone from the grid.
        loadSavedPictures();
    }

    /**
     * Fills the grid with the files of the saved-pictures folder, newest first (the names carry the
     * save time).
     */
    void loadSavedPictures() {
        // A new adapter is built on each listing, so paths from an earlier pass never pile up.
        AlbumGridAdapter adapter = new AlbumGridAdapter(this, this);
        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.savcrations));
        // listFiles returns null when the folder is missing or unreadable; the grid is then given
        // an empty adapter.
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorts by path name, descending. This gives newest first only while the file names
            // sort by save time.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Subfolders are left out of the grid.
                if (file.isFile()) {
                    adapter.addPath(file.getAbsolutePath());
                }
            }
        }
        gridView.setAdapter(adapter);
    }

    /**
     * Shows the full-screen ad over the picture just opened, when one is loaded, and requests the
     * next one.
     */
    void showAdAndProceed() {
        // No ad listener is set in this activity, so nothing waits for the ad to close.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // A new load is requested on every call, whether or not an ad was just shown.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.albumrate);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.ratenow).setOnClickListener(new AlbumRateClickListener(this, dialog));
        dialog.findViewById(R.id.ratelater).setOnClickListener(new AlbumDismissClickListener(this, dialog));
        dialog.findViewById(R.id.rateclose).setOnClickListener(new AlbumCloseClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Listens to the native ad's video and shows the ad in the ad view.
     */
    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        VideoController vc = ad.getVideoController();
        vc.setVideoLifecycleCallbacks(new AlbumVideoCallback(this));
        bindNativeAd(ad, adView);
    }

    /**
     * Puts the native ad's assets into the ad view; assets the ad lacks are hidden. The saved
     * picture's screen shows its native ad the same way.
     */
    static void bindNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Every asset view is registered before setNativeAd is called at the end, which ties
        // clicks and impressions to those views.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // A missing body or call to action is made INVISIBLE and keeps its space; a missing icon
        // below is made GONE and frees it.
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
        // Null when no ad was stored; destroy releases the ad before the activity goes away.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}

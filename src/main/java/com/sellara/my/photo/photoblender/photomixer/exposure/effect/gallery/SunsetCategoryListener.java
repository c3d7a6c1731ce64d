package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.view.View;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.Mianmethis;

import java.io.File;

/**
 * Switches the gallery to the Sunset category and reloads it.
 */
class SunsetCategoryListener implements View.OnClickListener {
    final Ultisekbagdournsd activity;

    SunsetCategoryListener(Ultisekbagdournsd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sets the category's json path and its folder before reloading.
        Mianmethis.listPath = "Blender/Sunset/sunset.json";
        Mianmethis.downloadDir = Mianmethis.w.getAbsolutePath();
        File dir = new File(Mianmethis.downloadDir);
        // Creates the folder first, so the offline listing can read it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.activity.loadGallery();
    }
}

/*
 * Each tap on the animal category points the shared AppState at the animal list and download
 * folder, creates that folder if it is missing, and reloads the gallery of the Ultisekbagdournsd
 * activity.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.view.View;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;

import java.io.File;

class AnimalCategoryListener implements View.OnClickListener {
    final Ultisekbagdournsd activity;

    AnimalCategoryListener(Ultisekbagdournsd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.listPath = "Blender/Animal/animal.json";
        AppState.downloadDir = AppState.animalDir.getAbsolutePath();
        // The folder has to exist before loadGallery runs, because its offline branch lists the
        // files in AppState.downloadDir.
        File dir = new File(AppState.downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.activity.loadGallery();
    }
}

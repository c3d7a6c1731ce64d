/*
 * Opens the Itmshrein screen for the tapped album image, passing its path as the "path" extra, and
 * then calls showAdAndProceed on the Albufals activity.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.Intent;
import android.view.View;

class AlbumItemClickListener implements View.OnClickListener {
    final AlbumGridAdapter adapter;
    final int position;

    AlbumItemClickListener(AlbumGridAdapter albumGridAdapter, final int position) {
        this.adapter = albumGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Marks the launch as coming from the album; ImageDetailClickListener checks for 4 and
        // asks before showing an ad.
        AppState.launchSource = 4;
        Intent intent = new Intent().setClass(adapter.activity, Itmshrein.class);

        intent.putExtra("path", (String) adapter.paths.get(position));
        adapter.activity.startActivity(intent);
        adapter.activity.showAdAndProceed();
    }
}

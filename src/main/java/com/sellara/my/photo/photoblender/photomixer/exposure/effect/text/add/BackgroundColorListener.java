/*
 * Applies a tapped background-list color. It raises the background alpha bar from 0 to 100 so the
 * color shows, clears any tiled drawable (bgDrawable "0", image null), and paints backgroundImage
 * with colorHexes[position].
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.graphics.Color;
import android.view.View;

class BackgroundColorListener implements OnItemTapListener
{
final Pictexts activity;

BackgroundColorListener(Pictexts pictexts)
{
    activity = pictexts;
}

@Override
public void onItemTap(View view, int position)
{
    if (activity.bgAlphaSeekBar.getProgress() == 0) {
        activity.bgAlphaSeekBar.setProgress(100);
    }

    activity.bgDrawable = "0";
    activity.bgColor = Color.parseColor(activity.colorHexes[position]);
    activity.backgroundImage.setImageBitmap(null);
    activity.backgroundImage.setBackgroundColor(activity.bgColor);
    activity.backgroundImage.setVisibility(View.VISIBLE);
}
}

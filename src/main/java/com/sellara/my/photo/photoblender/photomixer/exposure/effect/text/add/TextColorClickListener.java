package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;

/**
 * Click handler that builds a dialog from the current textColor and a TextColorPickListener.
 */
class TextColorClickListener implements View.OnClickListener
{
final Pictexts activity;

TextColorClickListener(Pictexts pictexts)
{
    activity = pictexts;
}

@Override
public void onClick(View view)
{
    // color picker dialog starting from the current text color
    (new yuku.ambilwarna.AmbilWarnaDialog(activity, activity.textColor, new TextColorPickListener(this))).show();
}
}

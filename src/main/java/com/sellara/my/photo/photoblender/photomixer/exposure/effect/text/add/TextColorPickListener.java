/*
 * On OK from the text color picker, resets the text color list's selection to "-1" and applies the
 * color to the text through applyColor flag 1; cancel changes nothing.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

class TextColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
final TextColorClickListener parent;

TextColorPickListener(TextColorClickListener listener)
{
    parent = listener;
}

@Override
public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog)
{
}

@Override
public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color)
{
    parent.activity.textColorAdapter.selectColor("-1");
    parent.activity.applyColor(color, 1);
}
}

/*
 * On OK from the picker opened by BorderColorPickerOpener, resets the shadow list's selection to
 * "-1" and applies the color as the text shadow through applyColor flag 2; cancel changes nothing.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

class ShadowColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
final BorderColorPickerOpener parent;

ShadowColorListener(BorderColorPickerOpener opener)
{
    parent = opener;
}

@Override
public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog)
{
}

@Override
public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color)
{
    parent.activity.shadowColorAdapter.selectColor("-1");
    parent.activity.applyColor(color, 2);
}
}

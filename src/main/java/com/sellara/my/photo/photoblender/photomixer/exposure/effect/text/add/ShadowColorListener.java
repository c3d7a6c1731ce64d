package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

/**
 * Receives the picker result and applies it as the shadow color.
 */
class ShadowColorListener implements yuku.ambilwarna.i
{
final BorderColorPickerOpener parent;

ShadowColorListener(BorderColorPickerOpener opener)
{
    parent = opener;
}

@Override
public void a(yuku.ambilwarna.a dialog)
{
}

@Override
public void a(yuku.ambilwarna.a dialog, int color)
{
    // Passes "-1" to selectColor before the picked color is applied as the shadow (flag 2).
    parent.activity.shadowColorAdapter.selectColor("-1");
    parent.activity.applyColor(color, 2);
}
}

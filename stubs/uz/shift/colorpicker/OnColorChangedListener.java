// Stand-in for the LineColorPicker library (uz.shift.colorpicker): told when a colour is picked.
package uz.shift.colorpicker;

/**
 * Told when the user picks a colour on a {@link LineColorPicker}.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}

// Stand-in for the LineColorPicker library (uz.shift.colorpicker): a row of colours to pick from.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal row of colours drawn as equal segments; the selected one is drawn taller than the
 * others. A touch selects the colour under the finger, and lifting the finger tells the listener.
 * Setting the selection in code does not tell the listener.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.WHITE, Color.GRAY, Color.BLACK};
    private int selectedColor = colors[0];
    private OnColorChangedListener listener;

    public LineColorPicker(Context context) {
        super(context);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        if (indexOf(selectedColor) < 0) {
            selectedColor = this.colors[0];
        }
        invalidate();
    }

    public int[] getColors() {
        return colors.clone();
    }

    /** Selects the colour if the row holds it; other colours leave the selection as it is. */
    public void setSelectedColor(int color) {
        if (indexOf(color) >= 0) {
            selectedColor = color;
            invalidate();
        }
    }

    public void setSelectedColorPosition(int position) {
        setSelectedColor(colors[position]);
    }

    public int getColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private int indexOf(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getWidth() / colors.length;
        int height = getHeight();
        // Unselected colours leave a margin above and below; the selected one fills the height.
        float inset = height / 6f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            float top = colors[i] == selectedColor ? 0 : inset;
            canvas.drawRect(i * cell, top, (i + 1) * cell, height - top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / colors.length;
            int index = cell > 0 ? (int) (event.getX() / cell) : 0;
            selectedColor = colors[Math.max(0, Math.min(colors.length - 1, index))];
            invalidate();
            if (action == MotionEvent.ACTION_UP) {
                performClick();
                if (listener != null) {
                    listener.onColorChanged(selectedColor);
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

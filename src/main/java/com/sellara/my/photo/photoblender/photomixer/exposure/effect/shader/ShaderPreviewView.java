/*
 * An image view that, when the preview is switched on and a fill paint is set, draws a shader
 * preview over its normal content. The preview is drawn in this order: baseBitmap, a circle of
 * radius radius filled with circlePaint, an outline in strokePaint sized by borderWidth (a square
 * or a circle), then overlayBitmap. It sits at the top-left corner when mirrored and at the
 * top-right otherwise, and the whole view is rotated about the preview's centre. setShaderParams
 * sets all these choices together and triggers a redraw.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.shader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatImageView;

public class ShaderPreviewView extends AppCompatImageView {

    private int viewWidth;
    private boolean shaderVisible;
    private boolean isMirrored;
    private int borderWidth;
    private Paint circlePaint;
    private Paint strokePaint;
    private boolean isSquare;
    private Bitmap overlayBitmap;
    Bitmap baseBitmap;
    private float rotation;
    int bitmapWidth;
    int radius;

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Read on every draw so the right-aligned layout follows size changes.
        viewWidth = getWidth();
        if(shaderVisible && circlePaint != null){
            if(isMirrored){
                canvas.drawBitmap(baseBitmap, 0, 0, null);
                canvas.drawCircle(radius, radius, radius, circlePaint);
                if(isSquare){
                    // borderWidth is half the square's side: with radius 50 and borderWidth 10 the
                    // square spans 40 to 60 on both axes.
                    canvas.drawRect(radius - borderWidth, radius - borderWidth, radius + borderWidth, radius + borderWidth, strokePaint);
                }else{
                    canvas.drawCircle(radius, radius, borderWidth, strokePaint);
                }
                canvas.drawBitmap(overlayBitmap, 0, 0, null);

                setPivotX(bitmapWidth/2);
                setPivotY(bitmapWidth/2);
                setRotation(rotation);
            }else{
                // Right-aligned: with a 500-pixel-wide view and bitmapWidth 200 the bitmap starts
                // at x 300, and the pivot set below lands at 400.
                canvas.drawBitmap(baseBitmap, viewWidth - bitmapWidth, 0, null);
                canvas.drawCircle(viewWidth - radius, radius, radius, circlePaint);
                if(isSquare){
                    canvas.drawRect(viewWidth - radius - borderWidth, radius - borderWidth, viewWidth - radius + borderWidth, radius + borderWidth, strokePaint);
                }else{
                    canvas.drawCircle(viewWidth - radius, radius, borderWidth, strokePaint);
                }
                canvas.drawBitmap(overlayBitmap, viewWidth - bitmapWidth, 0, null);

                setPivotX(viewWidth - bitmapWidth + (bitmapWidth/2));
                setPivotY(bitmapWidth/2);
                setRotation(rotation);
            }
        }
    }

    public void setShaderParams(Paint shaderPaint, int borderSize, boolean isShaderVisible, boolean mirror, boolean squareAppearance, float rot){
        shaderVisible = isShaderVisible;
        isMirrored = mirror;
        isSquare = squareAppearance;
        circlePaint = shaderPaint;
        borderWidth = borderSize;
        rotation = rot;
        invalidate();
    }

    public void setShaderVisibility(boolean visible){
        shaderVisible = visible;
        invalidate();
    }

    protected ShaderPreviewView() {
        super(null);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }
}

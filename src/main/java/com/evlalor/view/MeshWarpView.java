/*
 * Shows a source bitmap bent through a 32 by 32 grid mesh and lets the user either drag a 3 by 3
 * set of anchor points to bend that mesh or paint strokes that cut holes in the image. Erase
 * strokes live in a list with a cursor index, so undo and redo only move that cursor. Mode changes
 * bake the visible strokes into a view-sized mask bitmap, which onDraw cuts out of the image with
 * DST_OUT. A second, temporary mesh is bent in step with the main mesh so the mask can be
 * re-warped to follow the image. Anchor drags also resize and shift the parent RelativeLayout to
 * fit the mesh bounds, and erase touches feed a zoomed magnifier shader to a ShaderPreviewView.
 */
package com.evlalor.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.shader.ShaderPreviewView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The value of mode decides both how onTouchEvent reads gestures and what onDraw paints over the
 * warped image: ERASE adds brush strokes and the magnifier layer, ADJUST adds the anchor grid, and
 * NOTHING lets touches pass.
 */
public class MeshWarpView extends AppCompatImageView {
    /**
     * View-sized mask whose opaque pixels are removed from the drawn image; each bake or re-warp
     * replaces it with a new bitmap rather than drawing into the old one.
     */
    private Bitmap maskBitmap;
    private Bitmap sourceBitmap;
    float circleX = 0f;
    float circleY = 0f;
    private Paint imagePaint;
    private int anchorDensity = 2;
    private int[] anchorIndexArray = null; // mesh indexes of the anchor points
    /**
     * Interleaved x,y vertex coordinates in view pixels, row by row, holding (meshCols + 1) *
     * (meshRows + 1) points; for 32 by 32 that is 1089 points or 2178 floats, the size
     * drawBitmapMesh reads.
     */
    private float[] meshArray;
    private float[] meshBackup;
    private int imageWidth;

    private int imageHeight;
    /**
     * Used both as the radius of the drawn anchor dots and as the half-width of the square hit box
     * in findAnchorAt.
     */
    private float anchorRadius = 1;
    //numbers of rows and cols of grid
    private int meshRows = 32;
    private int meshCols = 32;
    /**
     * Inset of the mesh inside the view on every side; after each drag the mesh is moved so its
     * bounds start at this inset, and the parent is sized to the bounds plus twice this value.
     */
    private float meshMargin = 1;
    /**
     * Columns of the anchor grid, with anchorDensity as its rows: 2 by 2 cells give 3 by 3 anchor
     * points, the layout drawMeshGrid draws lines for.
     */
    private int anchorGridX = 2;
    private Paint anchorPaint;
    /**
     * Read in place of circleRadius while animated is true, so the pulse drawn by onDraw follows
     * whatever value this field holds during the animation.
     */
    int animatedRadius;
    private Paint blurPaint;
    private int blurRadius = 2;
    boolean animated;
    /**
     * Brush width in dp; each finished stroke keeps its own copy in strokeSizes, so changing it
     * later does not resize strokes already drawn.
     */
    private int brushSize = 10;
    /**
     * While true, every onDraw re-warps maskBitmap through the temporary mesh; anchor drags set
     * it, and mode changes and a touch that misses every anchor clear it.
     */
    boolean maskDirty = false;
    /**
     * Set by the first anchor drag and cleared nowhere in this class; toggleAdjustMode checks it
     * to decide whether to rebuild the mask when leaving adjust mode.
     */
    boolean maskEdited = false;
    int circleRadius;
    Paint circlePaint;
    private boolean shaderFlip = false;
    private boolean shaderLeft = true;
    private boolean useColorFilter = false;
    /**
     * True from ACTION_DOWN until ACTION_UP of an erase stroke, while the stroke still lives only
     * in currentPath.
     */
    boolean erasing = false;
    private float scaleFactor = 1;
    /**
     * Rebuilt on each ordinary erase-mode frame as the image with the mask and all visible strokes
     * cleared; drawShaderMagnifier reads it and is skipped until the first such frame has created
     * it.
     */
    Bitmap eraseLayer;
    Paint strokePaint = new Paint();
    /**
     * Undo and redo only raise these flags; the next onDraw in erase mode changes the stroke index
     * and clears them.
     */
    boolean redoPending = false;
    private int screenWidth;
    /**
     * Multiplies the magnifier's base zoom of 2.5.
     */
    float shaderScale = 1;
    EditMode mode = EditMode.NOTHING;
    private ShaderPreviewView shaderView = null;
    Path currentPath = new Path();
    private int[] meshColors = null; // per-vertex colors of the mesh
    private int imageColor;
    Paint eraserPaint;
    Context context;
    boolean undoPending = false;
    /**
     * Crop of the mask inside meshMargin, kept between frames so renderMeshWarp warps the same
     * starting mask by the whole deformation held in tempMesh, instead of warping an already
     * warped mask again. Mode changes, which reset tempMesh, set it back to null.
     */
    Bitmap croppedBitmap;
    float touchX = 0f;
    float touchY = 0f;
    /**
     * Picture drawn under eraseLayer in the magnifier, turned against the parent's rotation;
     * drawShaderMagnifier draws it without a null check, so it has to be set before an erase touch
     * reaches that method.
     */
    private Bitmap userBitmap = null;
    /**
     * A flat grid rebuilt on every mode change and then bent in lockstep with meshArray, so it
     * holds only the deformation since that change; renderMeshWarp uses it to move the mask
     * together with the image.
     */
    private float[] tempMesh = null;
    /**
     * Index of the newest visible stroke in strokePaths, -1 when there is none; entries after it
     * are undone strokes kept for redo. With three strokes and one undo it is 1.
     */
    private int strokeIndex = -1;
    private ArrayList<Path> strokePaths = new ArrayList<>();
    private ArrayList<Integer> strokeSizes = new ArrayList<>();
    /**
     * meshArray index of the dragged anchor's x coordinate, with its y in the next entry, or -1
     * when no anchor is held.
     */
    int selectedAnchor = -1;
    /**
     * Offset of the current move event from touchX and touchY, after mapping through the view's
     * matrix.
     */
    float dragDx = 0f;
    float dragDy = 0f;

    public MeshWarpView(Context context) {
        super(context);
        this.context = context;
        anchorRadius = context.getResources().getDimension(R.dimen.dims_mrg_38);
        meshMargin = context.getResources().getDimension(R.dimen.dims_mrg_39);
        blurRadius = (int) context.getResources().getDimension(R.dimen.dims_mrg_40);
        // The radius is half the brush width in pixels: 10 dp at a density of 2 is 20 px, giving a
        // radius of 10.
        circleRadius = DpUtil.dpToPx(getContext(), brushSize) / 2;

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        anchorPaint.setAntiAlias(true);
        anchorPaint.setColor(Color.parseColor("#000000"));
        strokePaint.setAlpha(0);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(DpUtil.dpToPx(getContext(), brushSize));

        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With a software layer the view draws into its own bitmap, so the DST_OUT passes in
        // onDraw turn this view's pixels transparent rather than painting over what lies behind
        // it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //init paint of circle
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.rounercolros));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.MITER);
        circlePaint.setStrokeWidth((int) context.getResources().getDimension(R.dimen.dims_mrg_41));

        // The cast needs an Activity context; the screen width read here lets the magnifier switch
        // sides near the right edge of the screen.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        eraserPaint = new Paint();
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setAntiAlias(true);
    }

    /**
     * The mesh is built only on the first call, while meshArray is still null; later calls swap
     * the bitmap and size but keep the current, possibly bent, mesh.
     */
    public void setSourceImage(Bitmap bitmap, int width, int height, boolean useColorFilter) {
        this.useColorFilter = useColorFilter;
        this.imageWidth = width;
        this.imageHeight = height;
        this.sourceBitmap = bitmap;
        initMesh(imageWidth, imageHeight, (int) meshMargin, (int) meshMargin);
    }

    /**
     * Alpha from 0 to 255, applied to the paint that draws the mesh image.
     */
    public void setImageOpacity(int opacity) {
        imagePaint.setAlpha(opacity);
        invalidate();
    }

    /**
     * Tints through per-vertex colors, which drawBitmapMesh multiplies with the bitmap's colors;
     * the color filter is dropped so only the tint applies. When useColorFilter is set, the next
     * onDraw turns this tint into an SRC_IN filter instead.
     */
    public void setImageColor(int color) {
        this.imageColor=color;
        imagePaint.setColorFilter(null);
        // Twice the vertex count, 2178 entries for 32 by 32, which covers the one color per vertex
        // that drawBitmapMesh reads.
        int[] cols = new int[(meshCols + 1) * (meshRows + 1) * 2];
        for (int i = 0; i < cols.length; i++) {
            cols[i] = color;
        }
        meshColors = cols;
        invalidate();
    }

    /**
     * Vertex colors are cleared so the hue filter alone changes the image.
     */
    public void setImageHueColor(int color) {
        meshColors = null;
        new HueColorFilter();
        imagePaint.setColorFilter(HueColorFilter.toColorFilter(color));
        invalidate();
    }

    /**
     * Redraws the brush circle at the view centre without the pulse so the new size shows;
     * showCircle recomputes the radius from brushSize.
     */
    public void setBrushSize(int size) {
        this.brushSize = size;
        showCircle(getWidth() / 2, getHeight() / 2, false);
    }

    public void showCenterCircle() {
        showCircle(getWidth() / 2, getHeight() / 2, true);
    }

    /**
     * Starts a new editing stage: tempMesh becomes a flat grid over the view's area inside the
     * margins, and finishEdit bakes the strokes into the mask and empties the stroke history, so
     * undo cannot reach back across this call.
     */
    public void setEditMode(boolean adjust) {
        maskDirty = false;
        int cols = meshCols;
        int rows = meshRows;
        int width = (int) (getWidth() - meshMargin * 2);
        int height = (int) (getHeight() - meshMargin * 2);
        float f = meshMargin;
        tempMesh = createMeshArray(cols, rows, width, height, f, f);
        // The cached crop belongs to the mask of the old temporary mesh, so it is taken again.
        croppedBitmap = null;
        // Entering adjust mode bakes the mask only when strokes exist; switching to NOTHING also
        // renders an existing mask again even with no new strokes.
        if(adjust){
            finishEdit(true);
            this.mode=EditMode.ADJUST;
        }else {
            finishEdit(false);
            this.mode=EditMode.NOTHING;
        }
        invalidate();
    }

    /**
     * Switches between ADJUST and ERASE after the same tempMesh and crop reset as setEditMode;
     * only the branch into ADJUST calls finishEdit.
     */
    public void toggleAdjustMode() {
        maskDirty = false;
        int cols = meshCols;
        int rows = meshRows;
        int width = (int) (getWidth() - meshMargin * 2);
        int height = (int) (getHeight() - meshMargin * 2);
        float f = meshMargin;
        tempMesh = createMeshArray(cols, rows, width, height, f, f);
        // The cached crop belongs to the mask of the old temporary mesh, so it is taken again.
        croppedBitmap = null;
        // The mode is read after the resets above, so both branches start from a flat temporary
        // mesh.
        if (this.mode == EditMode.ADJUST) {
            //when selected erase mode after using adjust mesh mode.
            if (maskBitmap != null) {
                if (maskEdited) {
                    maskBitmap = composeStrokes(maskBitmap, true);//render the strokes into the mask
                }

            }
            this.mode = EditMode.ERASE;
        } else {
            finishEdit(true);
            this.mode = EditMode.ADJUST;
        }
        invalidate();
    }

    /**
     * Strokes, when there are any, are baked in either way, onto a blank mask if maskBitmap is
     * null; with no strokes and b false, an existing mask is rendered again. The lists are emptied
     * at the end, dropping all undo and redo history.
     */
    private void finishEdit(boolean b) {
        if (strokeIndex >= 0) {
            //finish last strokes
            maskBitmap = composeStrokes(maskBitmap,false);//render mesh new mask
            croppedBitmap=null;
        } else {
            if (!b) {
                //nothing drawn: still render the existing mask again
                if (maskBitmap != null) {
                    maskBitmap = composeStrokes(maskBitmap,false);//render mesh new mask
                    croppedBitmap=null;
                }
            }
        }
        strokeIndex = -1;
        strokePaths.clear();
        strokeSizes.clear();
    }

    public void setShaderView(ShaderPreviewView shaderView) {
        this.shaderView = shaderView;
    }

    public void setCroppedImageBitmap(Bitmap croppedBitmapFinal) {
        this.userBitmap = croppedBitmapFinal;
    }

    /**
     * Runs once per view: once meshArray exists, later calls leave meshArray, meshBackup and
     * anchorIndexArray untouched.
     */
    private void initMesh(int width, int height, int margin, int margin2) {
        int w = width;
        int h = height;
        if (meshArray == null) {
            meshArray = createMeshArray(meshCols, meshRows, w - margin * 2, h - margin2 * 2, margin, margin2);
            meshBackup = meshArray;//for reset mesh
            // The anchor grid spans the same inner area, so with 2 cells per side its points fall
            // on main-mesh vertices every 16 rows and columns; the result is used everywhere as
            // x,y index pairs into meshArray.
            anchorIndexArray = DpUtil.toMeshIndexes(meshArray, createMeshArray(anchorGridX, anchorDensity, w - margin * 2, h - margin2 * 2, margin, margin2));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A tint from setImageColor becomes an SRC_IN filter on the first draw, painting the
        // image's opaque area in that flat color; clearing meshColors afterwards makes the swap
        // happen once per setImageColor call.
        if (useColorFilter) {
            if (meshColors != null) {
                imagePaint.setColorFilter(new PorterDuffColorFilter(imageColor, PorterDuff.Mode.SRC_IN));
                meshColors = null;
            }
        }
        // The image comes first, then the mask cut-out, then the mode overlays; the order matters
        // because the DST_OUT steps only remove what has already been drawn.
        canvas.drawBitmapMesh(sourceBitmap, meshCols, meshRows, meshArray, 0, meshColors, 0, imagePaint);

        //draw over user bitmap
        if (maskDirty) {
            if (maskBitmap != null) {
                // Replaces the mask with the cached crop warped through tempMesh, so the mask
                // follows the current drag on every frame while maskDirty holds.
                maskBitmap = renderMeshWarp(maskBitmap);
            }
        }
        if (maskBitmap != null) {
            drawEraseMask(canvas, maskBitmap);
        }
        if (mode == EditMode.ERASE) {

            // An undo or redo frame neither rebuilds eraseLayer nor draws the brush circle; it
            // only changes strokeIndex and cuts the strokes up to the new index.
            if (!undoPending && !redoPending) {
                //draw the erased image into a layer used by the magnifier
                eraseLayer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                // eraseLayer gets the same warped image, baked mask and strokes as the screen, in
                // a fresh view-sized bitmap each frame.
                Canvas canvasDragBitmap = new Canvas(eraseLayer);
                canvasDragBitmap.drawBitmapMesh(sourceBitmap, meshCols, meshRows, meshArray, 0, meshColors, 0, imagePaint);
                if (maskBitmap != null) {
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvasDragBitmap.drawBitmap(maskBitmap, 0, 0, p);
                }
                //for draw drawing currentpath on canvas
                if (erasing) {
                    //draw last edit
                    drawPathMask(canvas, currentPath);//draw last current path
                    eraserPaint.setStrokeWidth(DpUtil.dpToPx(getContext(), brushSize));
                    canvasDragBitmap.drawPath(currentPath, eraserPaint);
                }
                if (strokeIndex >= 0) {
                    //Draw multi stroke paths.

                    drawPathMask(canvas, null);//draw paths
                    // Strokes up to strokeIndex, each at its own recorded width; later entries are
                    // undone strokes and are skipped.
                    for (int i = 0; i <= strokeIndex; i++) {
                        Path path = new Path(strokePaths.get(i));
                        eraserPaint.setStrokeWidth(DpUtil.dpToPx(getContext(), strokeSizes.get(i)));
                        canvasDragBitmap.drawPath(path, eraserPaint);
                    }
                }
                // Once showCircle has set circleVisible, nothing in this class clears it, so the
                // outline is drawn on every ordinary erase frame after that.
                if (circleVisible) {
                    if (animated) {
                        canvas.drawCircle(circleX, circleY, animatedRadius, circlePaint);// its change radius:pulse
                    } else {
                        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
                    }
                }
            } else {
                if (undoPending) {
                    undoPending = false;
                    // With no visible stroke there is nothing to undo, and the frame ends before
                    // the adjust overlays, which do not apply in erase mode.
                    if (strokeIndex < 0) {
                        return;
                    }
                    // With three strokes at index 2, an undo moves to 1 and cuts strokes 0 and 1;
                    // stroke 2 stays in the list for redo.
                    strokeIndex--;
                    drawPathMask(canvas, null);
                }
                if (redoPending) {
                    redoPending = false;
                    // At the newest stroke, this step back lets the increment below land on the
                    // same index, so the visible strokes stay as they were: three strokes at index
                    // 2 go to 1 and back to 2.
                    if (strokeIndex + 1 >= strokePaths.size()) {
                        strokeIndex--;
                    }
                    if (strokeIndex + 1 >= strokePaths.size()) {
                        return;
                    }
                    strokeIndex++;
                    drawPathMask(canvas, null);
                }
            }
        }

        // Grid lines join the anchors and each anchor gets a dot of anchorRadius; the loop reads
        // x,y pairs, so an odd trailing entry is ignored.
        if (mode == EditMode.ADJUST) {
            drawMeshGrid(canvas, anchorIndexArray, meshArray, anchorPaint);
            for (int i = 0; i < anchorIndexArray.length - 1; i = i + 2) {
                canvas.drawCircle(meshArray[anchorIndexArray[i]], meshArray[anchorIndexArray[i + 1]], anchorRadius, anchorPaint);
            }
        }
    }

    /**
     * DST_OUT keeps the destination only where the mask is transparent, so opaque mask pixels
     * become holes in the drawn image.
     */
    private void drawEraseMask(Canvas canvas, Bitmap maskBitmap) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(maskBitmap, 0, 0, p);
    }

    /**
     * Builds a temporary view-sized mask of black strokes and cuts it out of the canvas: a
     * non-null path is drawn at the current brush size, while null draws every visible stroke at
     * its recorded size.
     */
    private void drawPathMask(Canvas canvas, Path p) {
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasMask = new Canvas(mask);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (p != null) {
            paint.setStrokeWidth(DpUtil.dpToPx(getContext(), brushSize));
            canvasMask.drawPath(p, paint);
        } else {
            for (int i = 0; i <= strokeIndex; i++) {
                Path path = new Path(strokePaths.get(i));
                paint.setStrokeWidth(DpUtil.dpToPx(getContext(), strokeSizes.get(i)));
                canvasMask.drawPath(path, paint);
            }
        }
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setAntiAlias(true);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(mask, 0, 0, paint1);
    }

    /**
     * Returns a new view-sized mask holding the old mask, if any, plus every visible stroke at its
     * own width; clearing the stroke lists is left to the caller.
     */
    public Bitmap composeStrokes(Bitmap mask, boolean reset) {
        Bitmap composedMask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasMask = new Canvas(composedMask);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (mask != null) {
            canvasMask.drawBitmap(mask, 0, 0, paint);
        }
        for (int i = 0; i <= strokeIndex; i++) {
            Path path = new Path(strokePaths.get(i));
            paint.setStrokeWidth(DpUtil.dpToPx(getContext(), strokeSizes.get(i)));
            canvasMask.drawPath(path, paint);
        }
        return composedMask;
    }

    /**
     * Warps croppedBitmap, taken from the mask on the first call after a reset, over tempMesh when
     * it exists and otherwise over meshArray. A flat tempMesh puts the crop back exactly inside
     * the margins, so the result differs from the mask only by the drag deformation.
     */
    public Bitmap renderMeshWarp(Bitmap oldMaskBitmap) {
        Bitmap newMask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasMask = new Canvas(newMask);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (croppedBitmap == null) {
            croppedBitmap = Bitmap.createBitmap(oldMaskBitmap, (int) meshMargin, (int) meshMargin, (int) (getWidth() - meshMargin * 2), (int) (getHeight() - meshMargin * 2));
        }
        //warp with the temporary mesh when it exists, else with the main mesh
        if (tempMesh != null) {
            canvasMask.drawBitmapMesh(croppedBitmap, meshCols, meshRows, tempMesh, 0, meshColors, 0, paint);
        }else {
            canvasMask.drawBitmapMesh(croppedBitmap, meshCols, meshRows, meshArray, 0, meshColors, 0, paint);
        }
        return newMask;
    }

    /**
     * ADJUST handles anchor drags, ERASE records strokes, NOTHING lets events pass; returning
     * false on ACTION_DOWN means Android sends no more events of that gesture to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (mode == EditMode.ADJUST) {
            switch (motionEvent.getAction()) {
                //Drag Bitmap
                case MotionEvent.ACTION_DOWN:
                    touchX = motionEvent.getX();
                    touchY = motionEvent.getY();
                    // Stores the touch as the drag reference; a touch outside every anchor's hit
                    // box stops mask re-warping and gives up the gesture.
                    selectedAnchor = findAnchorAt(meshArray, anchorIndexArray, anchorRadius, touchX, touchY);
                    if (selectedAnchor == -1) {
                        maskDirty = false;
                        return false;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    RelativeLayout realSizeLayout = (RelativeLayout) getParent();
                    // The finger offset is mapped through the view's own matrix, so rotation or
                    // scale set on this view is applied to the drag before the mesh moves.
                    dragDx = motionEvent.getX() - touchX;
                    dragDy = motionEvent.getY() - touchY;
                    float[] values = {dragDx, dragDy};
                    getMatrix().mapVectors(values);
                    dragDx = values[0];
                    dragDy = values[1];
                    if (selectedAnchor != -1) {
                        maskEdited = true;
                        maskDirty = true;
                        if (maskBitmap != null) {
                            // The temporary mesh serves the mask, so it is bent only when a mask
                            // exists; both meshes get the same offsets, which keeps the mask
                            // aligned with the image.
                            deformTempMesh(selectedAnchor, this.dragDx, this.dragDy, meshCols, meshRows);
                        }
                        deformMesh(selectedAnchor, this.dragDx, this.dragDy, meshCols, meshRows);
                        // After bending, the mesh is shifted so its bounding box starts at
                        // meshMargin, and the parent is resized to that box plus a margin on each
                        // side: bounds from -20 to 300 with a margin of 10 give a shift of 30 and
                        // a width of 340.
                        RectF rectF = computeMeshBounds(meshArray);
                        int newLayWidth = (int) (rectF.width() + meshMargin * 2);
                        int newLayHeight = (int) (rectF.height() + meshMargin * 2);
                        float dx = meshMargin - rectF.left;
                        float dy = meshMargin - rectF.top;
                        float sx = 1.0f;
                        float sy = 1.0f;
                        translateMesh(dx, dy);
                        translateTempMesh(dx, dy);
                        // sx and sy record whether the box had to shift on each axis: 0 means the
                        // left or top edge stayed at the margin, so any growth happened on the far
                        // side.
                        if (dx == 0) {
                            sx = 0.0f;
                        }
                        if (dy == 0) {
                            sy = 0.0f;
                        }
                        FrameLayout.LayoutParams realSizeLayoutParams = (FrameLayout.LayoutParams) realSizeLayout.getLayoutParams();
                        realSizeLayoutParams.width = newLayWidth;
                        realSizeLayoutParams.height = newLayHeight;
                        realSizeLayout.setLayoutParams(realSizeLayoutParams);
                        // getWidth and getHeight still report the size from before
                        // setLayoutParams, since the new size applies only after the next layout
                        // pass, so dw and dh are the growth of this step.
                        float dw = (float) (newLayWidth - realSizeLayout.getWidth());
                        float dh = (float) (newLayHeight - realSizeLayout.getHeight());
                        // Half the growth, signed by the side that grew: 20 px of growth on the
                        // right (sx 0) gives 10, and 20 px on the left (sx 1) gives -10.
                        float x2 = (dw / 2.0f) - (sx * dw);
                        float y2 = (dh / 2.0f) - (sy * dh);
                        // The last two arguments equal dx and dy above, moving the parent back by
                        // the amount the mesh shifted inside it; with no rotation or scale this
                        // keeps the image where it was on screen.
                        moveParentView(realSizeLayout, x2, y2, meshMargin - rectF.left, meshMargin - rectF.top);
                        realSizeLayout.invalidate();
                        invalidate();
                        // The reference point follows the finger only on axes where no shift
                        // happened; on a shifted axis the next move is still measured from the old
                        // reference.
                        if (sx == 0.0f) {
                            touchX = motionEvent.getX();
                        }
                        if (sy == 0.0f) {
                            touchY = motionEvent.getY();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchX = motionEvent.getX();
                    touchY = motionEvent.getY();
                    break;
                default:
                    break;
            }
        } else if (mode == EditMode.ERASE) {
            //Stroke: Clear Region
            float[] mapPoint = {motionEvent.getX(), motionEvent.getY()};
            // Touch coordinates are used as given, cut to whole pixels; the array is not passed
            // through any matrix.
            int x = (int) mapPoint[0], y = (int) mapPoint[1];
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    erasing = true;
                    strokePaint.setStrokeWidth(DpUtil.dpToPx(getContext(), brushSize));
                    currentPath = new Path();
                    currentPath.moveTo(x, y);
                    showCircle(x, y, false);
                    invalidate();
                    // The magnifier needs eraseLayer, which onDraw builds only in erase mode, so a
                    // touch before the first such frame shows no magnifier.
                    if (eraseLayer != null) {
                        drawShaderMagnifier(x, y, motionEvent.getRawX(), motionEvent.getRawY(), true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentPath.lineTo(x, y);
                    showCircle(x, y, false);
                    invalidate();
                    if (eraseLayer != null) {
                        drawShaderMagnifier(x, y, motionEvent.getRawX(), motionEvent.getRawY(), true);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    currentPath.lineTo(x, y);
                    showCircle(x, y, true);
                    invalidate();
                    // The stroke is inserted just after the visible ones and the index advanced,
                    // then trimRedoStack drops the undone strokes: with [A, B, C] at index 0 after
                    // two undos, a new stroke D gives [A, D, B, C] at index 1 and then [A, D].
                    strokePaths.add(strokeIndex + 1, new Path(currentPath));
                    strokeSizes.add(strokeIndex + 1, brushSize);
                    currentPath.reset();
                    strokeIndex++;
                    erasing = false;
                    trimRedoStack();
                    if (eraseLayer != null) {
                        drawShaderMagnifier(x, y, motionEvent.getRawX(), motionEvent.getRawY(), false);
                    }
                    break;
                default:
                    // Other actions, such as extra pointers or cancel, are not consumed.
                    return false;
            }
        } else if (mode == EditMode.NOTHING) {
            // In NOTHING mode any held anchor is released and every event is passed on.
            this.selectedAnchor = -1;
            if (this.selectedAnchor == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes every entry after strokeIndex from both lists together, so strokePaths and
     * strokeSizes keep the same length and order.
     */
    private void trimRedoStack() {
        int currentIndex = strokeIndex;
        while (strokePaths.size() > (currentIndex + 1)) {
            strokePaths.remove(currentIndex + 1);
            strokeSizes.remove(currentIndex + 1);
        }
    }

    /**
     * Takes effect on the next onDraw and only in erase mode; several calls before that frame
     * count as one.
     */
    public void undo() {
        this.undoPending = true;
        invalidate();
    }

    public void redo() {
        this.redoPending = true;
        invalidate();
    }

    public boolean circleVisible = false;

    /**
     * Places the brush outline at x,y with a radius of half the brush width in pixels; with
     * animateIsDraw a one-second ValueAnimator runs from that radius down to 0, and onDraw draws
     * animatedRadius instead.
     */
    public void showCircle(float x, float y, boolean animateIsDraw) {
        circleRadius = DpUtil.dpToPx(getContext(), brushSize) / 2;
        circleX = x;
        circleY = y;
        animated = animateIsDraw;
        circleVisible = true;
        if (animateIsDraw) {
            ValueAnimator anim = ValueAnimator.ofInt(circleRadius, 0);
            anim.setDuration(1000);
            anim.addUpdateListener(new PulseUpdateListener(this));
            anim.start();
            anim.addListener(new PulseEndListener(this));
        }
        invalidate();
    }

    /**
     * Lays out an evenly spaced grid of (meshCols + 1) by (meshRows + 1) points over bitmapWidth
     * by bitmapHeight, offset by the two margins, as interleaved x,y values; a zero or negative
     * count gives null.
     */
    private float[] createMeshArray(int meshCols, int meshRows, int bitmapWidth, int bitmapHeight, float clearMargin, float clearMargin2) {
        if (meshRows <= 0 || meshCols <= 0) {
            return null;
        }
        float[] verts = new float[((meshRows + 1) * 2) * (meshCols + 1)];
        float x = 0.0f;
        float y = 0.0f;
        for (int i = 0; i < verts.length; i++) {
            // At the start of each row of (meshCols + 1) * 2 floats, x restarts at column 0 and y
            // takes the row number; the divisor uses the row count, which gives that number when
            // rows and columns are equal, as in both grids built here. For 2 by 2, i = 6 starts
            // row 1.
            if (i % ((meshCols + 1) * 2) == 0) {
                x = 0.0f;
                y = (float) (i / ((meshRows + 1) * 2));
            }
            if (i % 2 == 0) {
                // x = width * column / cols + margin: with width 300, 2 columns and a margin of
                // 10, the columns lie at 10, 160 and 310.
                verts[i] = ((((float) bitmapWidth) * x) / ((float) meshCols)) + clearMargin;
                x += 1.0f;
            } else {
                verts[i] = ((((float) bitmapHeight) * y) / ((float) meshRows)) + clearMargin2;
            }
        }
        return verts;
    }

    /**
     * Returns the meshArray index of the first anchor, in array order, whose square box of
     * half-width anchorRadius holds the point, or -1; where boxes overlap the earlier anchor wins.
     */
    private int findAnchorAt(float[] meshArray2, int[] indexVerts, float anchorRadius, float x, float y) {
        for (int i = 0; i < indexVerts.length; i += 2) {
            if (new Region((int) (meshArray2[indexVerts[i]] - anchorRadius), (int) (meshArray2[indexVerts[i + 1]] - anchorRadius), (int) (meshArray2[indexVerts[i]] + anchorRadius), (int) (meshArray2[indexVerts[i + 1]] + anchorRadius)).contains((int) x, (int) y)) {
                return indexVerts[i];
            }
        }
        return -1;
    }

    /**
     * Returns the live array, so a caller's changes bend the drawn mesh directly.
     */
    public float[] getMeshArray() {
        return meshArray;
    }

    /**
     * Stores a copy and ignores null; drawBitmapMesh needs the copy to hold at least the current
     * vertex count.
     */
    public void setMeshArray(float[] meshArray) {
        if (meshArray != null) {
            this.meshArray = Arrays.copyOf(meshArray, meshArray.length);
        }
    }

    public int[] getAnchorIndexArray() {
        return anchorIndexArray;
    }

    public void setAnchorIndexArray(int[] anchorIndexArray) {
        if (anchorIndexArray != null) {
            this.anchorIndexArray = Arrays.copyOf(anchorIndexArray, anchorIndexArray.length);
        }
    }

    public float getMeshMargin() {
        return meshMargin;
    }

    public void setMeshMargin(float meshMargin) {
        this.meshMargin = meshMargin;
    }

    public float getAnchorRadius() {
        return anchorRadius;
    }

    public void setAnchorRadius(float anchorRadius) {
        this.anchorRadius = anchorRadius;
    }

    public void setScaleFactor(float scale) {
        this.scaleFactor = scale;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    /**
     * Stored as given; the next bake or re-warp replaces it with a new bitmap.
     */
    public void setMaskBitmap(Bitmap mask) {
        maskBitmap = mask;
    }

    public float[] getTempMeshArray() {
        return tempMesh;
    }

    /**
     * Stored without copying, so later drags bend the caller's array too.
     */
    public void setTempMeshArray(float[] tempMesh) {
        this.tempMesh = tempMesh;
    }

    /**
     * Moves every vertex by the drag scaled by sin(π/2 · rowWeight · colWeight); each weight is 1
     * on the anchor's row or column and falls linearly to 0 at the border on the far side, so the
     * anchor moves fully while borders away from it stay fixed.
     */
    private void deformMesh(int selectedAnchor, float dragDx, float dragDy, int meshCols, int meshRows) {

        // Row and column of the anchor from its even x index: with a row stride of 66 floats,
        // index 1088 is row 16 and column 16.
        int anchorRow = selectedAnchor / ((meshCols + 1) * 2);
        int anchorCol = ((selectedAnchor + 1) % ((meshRows + 1) * 2)) / 2;
        int maxRow = meshRows - anchorRow;
        int maxCol = meshCols - anchorCol;
        // A zero distance gives a lambda of 0 rather than a division by zero; that lambda only
        // applies to vertices strictly between the anchor and that border, and none exist when the
        // distance is 0.
        float lambdaRow = anchorRow > 0 ? 1f / anchorRow : 0f;
        float lambdaCol = anchorCol > 0 ? 1f / anchorCol : 0f;
        float lambdaMaxRow = maxRow > 0 ? 1f / maxRow : 0f;
        float lambdaMaxCol = maxCol > 0 ? 1f / maxCol : 0f;
        for (int meshIndex = 0; meshIndex < meshArray.length; meshIndex += 2) {
            int meshRow = meshIndex / (2 * (meshCols + 1));
            int meshCol = ((meshIndex + 1) % (2 * (meshRows + 1))) / 2;
            int meshRowDist = anchorRow - meshRow;
            int meshColDist = anchorCol - meshCol;
            // With the anchor at row 16 of 32, row 8 gets 8/16 = 0.5, row 24 gets (32 - 24)/16 =
            // 0.5, and rows 0 and 32 get 0.
            float factorRow = meshRowDist > 0 ? meshRow * lambdaRow : meshRowDist < 0 ? (meshRows - meshRow) * lambdaMaxRow : 1f;
            float factorCol = meshColDist > 0 ? meshCol * lambdaCol : meshColDist < 0 ? (meshCols - meshCol) * lambdaMaxCol : 1f;
            double factor = factorRow * factorCol;
            factor *= (Math.PI / 2);

            // On the anchor's own row and column the factor is π/2 and sin gives 1; a vertex with
            // weights 0.5 and 1 moves by sin(π/4), about 0.71 of the drag.
            meshArray[meshIndex] += (float) Math.sin(factor) * dragDx;
            meshArray[meshIndex + 1] += (float) Math.sin(factor) * dragDy;
        }
    }

    /**
     * Same falloff as deformMesh applied to tempMesh, so the mask's warp moves exactly as the
     * image's mesh does.
     */
    private void deformTempMesh(int selectedAnchor, float dragDx, float dragDy, int meshCols, int meshRows) {

        int anchorRow = selectedAnchor / ((meshCols + 1) * 2);
        int anchorCol = ((selectedAnchor + 1) % ((meshRows + 1) * 2)) / 2;
        int maxRow = meshRows - anchorRow;
        int maxCol = meshCols - anchorCol;
        float lambdaRow = anchorRow > 0 ? 1f / anchorRow : 0f;
        float lambdaCol = anchorCol > 0 ? 1f / anchorCol : 0f;
        float lambdaMaxRow = maxRow > 0 ? 1f / maxRow : 0f;
        float lambdaMaxCol = maxCol > 0 ? 1f / maxCol : 0f;
        for (int i = 0; i < tempMesh.length; i += 2) {
            int curRow = i / (2 * (meshCols + 1));
            int curCol = ((i + 1) % (2 * (meshRows + 1))) / 2;
            int distRow = anchorRow - curRow;
            int distCol = anchorCol - curCol;
            float factorRow = distRow > 0 ? curRow * lambdaRow : distRow < 0 ? (meshRows - curRow) * lambdaMaxRow : 1f;
            float factorCol = distCol > 0 ? curCol * lambdaCol : distCol < 0 ? (meshCols - curCol) * lambdaMaxCol : 1f;
            double factor = factorRow * factorCol;
            factor *= (Math.PI / 2);
            tempMesh[i] += (float) Math.sin(factor) * dragDx;
            tempMesh[i + 1] += (float) Math.sin(factor) * dragDy;
        }
    }

    /**
     * Smallest box around all vertices; the first and last vertices only seed the bounds, since
     * the loop visits every point.
     */
    private RectF computeMeshBounds(float[] meshArray2) {
        float left = meshArray2[0];
        float top = meshArray2[1];
        float right = meshArray2[meshArray2.length - 2];
        float bottom = meshArray2[meshArray2.length - 1];
        for (int i = 0; i < meshArray2.length; i += 2) {
            if (meshArray2[i] < left) {
                left = meshArray2[i];
            }
            if (meshArray2[i] > right) {
                right = meshArray2[i];
            }
            if (meshArray2[i + 1] < top) {
                top = meshArray2[i + 1];
            }
            if (meshArray2[i + 1] > bottom) {
                bottom = meshArray2[i + 1];
            }
        }
        return new RectF(left, top, right, bottom);
    }

    /**
     * Shifts every vertex of the main mesh by the same offset.
     */
    public void translateMesh(float dx, float dy) {
        for (int i = 0; i < meshArray.length; i += 2) {
            float[] fArr = meshArray;
            fArr[i] = fArr[i] + dx;
            float[] fArr2 = meshArray;
            int i2 = i + 1;
            fArr2[i2] = fArr2[i2] + dy;
        }
    }

    /**
     * Shifts the temporary mesh under the same condition that lets it be bent during a drag,
     * keeping the two meshes aligned.
     */
    public void translateTempMesh(float dx, float dy) {
        if(tempMesh!=null){
            if(maskBitmap!=null){
                for (int i = 0; i < tempMesh.length; i += 2) {
                    float[] fArr = tempMesh;
                    fArr[i] = fArr[i] + dx;
                    float[] fArr2 = tempMesh;
                    int i2 = i + 1;
                    fArr2[i2] = fArr2[i2] + dy;
                }
            }
        }
    }

    /**
     * Multiplies each coordinate and then adds the centre, so the scale is about the origin: a
     * scale of 2 with centre 5 maps x = 10 to 25.
     */
    public void scaleMesh(float scaleX, float scaleY, float scaleCenterX, float scaleCenterY) {
        for (int i = 0; i < meshArray.length; i += 2) {
            float[] fArr = meshArray;
            fArr[i] = (fArr[i] * scaleX) + scaleCenterX;
            float[] fArr2 = meshArray;
            int i2 = i + 1;
            fArr2[i2] = (fArr2[i2] * scaleY) + scaleCenterY;
        }
    }

    /**
     * Moves the parent by the correction and, for a non-zero shift, by that shift turned by the
     * parent's rotation and scale minus the shift itself; with rotation 0 and scale 1 the two
     * shift terms cancel and only the correction applies.
     */
    private void moveParentView(ViewGroup viewGroup, float shiftTranslateX, float shiftTranslateY, float correctShiftTranslateX, float correctShiftTranslateY) {
        if (shiftTranslateX == 0.0f && shiftTranslateY == 0.0f) {
            viewGroup.setX(viewGroup.getX() - correctShiftTranslateX);
            viewGroup.setY(viewGroup.getY() - correctShiftTranslateY);
        } else {
            float scaleX_layout = viewGroup.getScaleX();
            float scaleY_layout = viewGroup.getScaleY();
            float rotate = viewGroup.getRotation();
            float translate_length = (float) Math.sqrt((double) ((shiftTranslateX * shiftTranslateX) + (shiftTranslateY * shiftTranslateY)));
            if (shiftTranslateX < 0.0f) {
                translate_length *= -1.0f;
            }
            // The shift's own angle is added to the rotation. A zero x with non-zero y divides to
            // an infinity, whose atan is ±90°, so that case still works; negating the length for
            // negative x makes up for atan giving only angles between -90° and 90°.
            float rotate_local = rotate + ((float) Math.toDegrees(Math.atan((double) (shiftTranslateY / shiftTranslateX))));
            viewGroup.setX((((float) (((double) translate_length) * Math.cos(Math.toRadians((double) rotate_local)))) * scaleX_layout) - shiftTranslateX + viewGroup.getX() - correctShiftTranslateX);
            viewGroup.setY(viewGroup.getY() + ((scaleY_layout * ((float) (((double) translate_length) * Math.sin(Math.toRadians((double) rotate_local))))) - shiftTranslateY) - correctShiftTranslateY);
        }
        viewGroup.invalidate();
    }

    /**
     * Taking the nine anchors as a 3 by 3 grid in row order, the first six lines join neighbours
     * along each row and the last six along each column; the array needs at least 18 entries.
     */
    private void drawMeshGrid(Canvas canvas, int[] anchorIndexArrayLocal, float[] meshArray, Paint paint) {
        canvas.drawLine(meshArray[anchorIndexArrayLocal[0]], meshArray[anchorIndexArrayLocal[1]], meshArray[anchorIndexArrayLocal[2]], meshArray[anchorIndexArrayLocal[3]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[2]], meshArray[anchorIndexArrayLocal[3]], meshArray[anchorIndexArrayLocal[4]], meshArray[anchorIndexArrayLocal[5]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[6]], meshArray[anchorIndexArrayLocal[7]], meshArray[anchorIndexArrayLocal[8]], meshArray[anchorIndexArrayLocal[9]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[8]], meshArray[anchorIndexArrayLocal[9]], meshArray[anchorIndexArrayLocal[10]], meshArray[anchorIndexArrayLocal[11]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[12]], meshArray[anchorIndexArrayLocal[13]], meshArray[anchorIndexArrayLocal[14]], meshArray[anchorIndexArrayLocal[15]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[14]], meshArray[anchorIndexArrayLocal[15]], meshArray[anchorIndexArrayLocal[16]], meshArray[anchorIndexArrayLocal[17]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[0]], meshArray[anchorIndexArrayLocal[1]], meshArray[anchorIndexArrayLocal[6]], meshArray[anchorIndexArrayLocal[7]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[6]], meshArray[anchorIndexArrayLocal[7]], meshArray[anchorIndexArrayLocal[12]], meshArray[anchorIndexArrayLocal[13]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[2]], meshArray[anchorIndexArrayLocal[3]], meshArray[anchorIndexArrayLocal[8]], meshArray[anchorIndexArrayLocal[9]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[8]], meshArray[anchorIndexArrayLocal[9]], meshArray[anchorIndexArrayLocal[14]], meshArray[anchorIndexArrayLocal[15]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[4]], meshArray[anchorIndexArrayLocal[5]], meshArray[anchorIndexArrayLocal[10]], meshArray[anchorIndexArrayLocal[11]], paint);
        canvas.drawLine(meshArray[anchorIndexArrayLocal[10]], meshArray[anchorIndexArrayLocal[11]], meshArray[anchorIndexArrayLocal[16]], meshArray[anchorIndexArrayLocal[17]], paint);
    }

    /**
     * Composes the magnifier image from userBitmap, turned against the parent's rotation, with
     * eraseLayer on top, then hands a zoomed BitmapShader of it, a circle radius of 2.5 times the
     * brush radius and withEffect to the preview view.
     */
    private void drawShaderMagnifier(float x, float y, float rawX, float rawY, boolean withEffect) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setAntiAlias(true);

        Bitmap erase_bitmap_local = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas_local = new Canvas(erase_bitmap_local);
        RelativeLayout realSizeLayout = (RelativeLayout) getParent();
        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setRotate(-realSizeLayout.getRotation(), getWidth() / 2, getHeight() / 2);
        canvas_local.drawBitmap(userBitmap, shaderMatrix, p);
        canvas_local.drawBitmap(eraseLayer, 0, 0, p);

        if (shaderView != null) {
            Paint shader_paint = new Paint();
            // switch the magnifier side when the touch gets near the top corners
            if (rawY < DpUtil.dpToPx(context, 300)) {
                if (rawX < DpUtil.dpToPx(context, 180)) {
                    shaderLeft = false;
                }
                if (rawX > screenWidth - DpUtil.dpToPx(context, 180)) {
                    shaderLeft = true;
                }
            }
            BitmapShader shader = new BitmapShader(erase_bitmap_local, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader_paint.setShader(shader);
            Matrix matrix = new Matrix();
            // Zooms about the touch point, which stays fixed, then moves that point to 75 dp from
            // the top and from the chosen side; at a density of 2, a touch at 200,300 on the left
            // side moves by -50,-150 to land at 150,150.
            matrix.postScale(2.5f * shaderScale, 2.5f * shaderScale, x, y);
            if (shaderLeft) {
                matrix.postTranslate(-(x - DpUtil.dpToPx(context, 75)), -(y - DpUtil.dpToPx(context, 75)));
            } else {
                matrix.postTranslate(-(x - (screenWidth - DpUtil.dpToPx(context, 75))), -(y - DpUtil.dpToPx(context, 75)));
            }
            shader.setLocalMatrix(matrix);
            shaderView.setShaderParams(shader_paint, (int) (circleRadius * 2.5), withEffect, shaderLeft, shaderFlip, realSizeLayout.getRotation());
        }
    }

}

/*
 * Builds a movable, resizable image sticker: a RelativeLayout holding a border, a MeshWarpView
 * with the image, and four corner icons for copy, rotate, delete and scale. The rotate and scale
 * icons use RotateTouchListener and ScaleTouchListener, which read and write this view's public
 * and package fields directly. A MultiTouchListener on the whole view handles dragging and
 * pinching and calls back through TouchCallback. Most image edits are passed on to the warp view,
 * and events go out through StickerListener. getComponentInfo and setComponentInfo copy the state
 * into and back from a StickerInfo.
 */
package com.evlalor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.shader.ShaderPreviewView;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.sticekrtouch.MultiTouchListener;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.sticekrtouch.TouchCallback;

public class StickerView extends RelativeLayout implements TouchCallback {
    private ImageView deleteView;
    private ImageView copyView;
    private ImageView refreshView;
    private ImageView scaleView;
    private ImageView borderView;
    /**
     * Warp view that draws the image; the scale handler and the zoom methods reach it directly.
     */
    public MeshWarpView mainImage;

    /**
     * Asset key of the image; an empty value means the image comes from the stored bitmap.
     */
    private String resId;
    private String colorType;
    private int filterType;
    private int color;
    private int brightness;
    private int contrast;
    private int saturation;
    private String shapeName;
    private String offsetText;
    /**
     * Rotation applied to the sticker when a snapshot is restored.
     */
    private float initialRotation;
    /**
     * Rotation about the Y axis, applied to the image rather than to the sticker.
     */
    private float rotationY;
    private Uri mainImageUri;
    private Bitmap mainBitmap;
    private int margin;
    private int iconSize;

    private int borderWidth;
    private int borderStyle;
    private int alphaProg;
    /**
     * Either "UNLOCKED" or "LOCKED", and it follows applyLockState.
     */
    private String lockState;
    /**
     * Set only through setMainSize and read back through its getters.
     */
    float mainHeight;
    float mainWidth;
    private boolean colorFilterEnabled;
    private int hueProg;
    private boolean borderVisible;
    /**
     * Total scale set by the handles and by zoom, clamped to minScale..maxScale; icon sizes and
     * the anchor radius are divided by it.
     */
    public float scaleFactor;
    public float minScale;
    public float maxScale;
    /**
     * Holds the result of applyLockState: true while the MultiTouchListener is attached, false
     * when locked.
     */
    public boolean touchEnabled;
    boolean colorBlack;

    /**
     * While true, setBorderVisibility keeps the border and icons hidden.
     */
    boolean editMode;
    public StickerListener listener;
    int brushSize;
    /**
     * Divisor used only by applyZoom to turn scaleFactor into the view's scaleX and scaleY.
     */
    private float parentScale;
    /**
     * Base size for the ratios in ScaleTouchListener, set on its touch down and touch up.
     */
    public float parentWidth;
    public float parentHeight;
    /**
     * Rotation state in degrees, shared with RotateTouchListener from touch down to move.
     */
    double startAngle;
    double moveAngle;
    double initialAngle;
    double angleOffset;
    public Context context;

    /**
     * Last mapped displacement of a scale drag, followed by the touch start point it is measured
     * from.
     */
    public float dx;
    public float dy;
    public float touchDownX;
    public float touchDownY;
    private int stickerWidth;
    private int stickerHeight;

    /**
     * Built once in the constructor and attached to the rotate and scale icons by init.
     */
    private View.OnTouchListener rotateTouchListener;
    private View.OnTouchListener scaleTouchListener;

    /**
     * Screen-space center captured on a rotate touch down.
     */
    float centerX;
    float centerY;

    Animation showAnim;
    Animation fadeInAnimation;
    Animation pulseAnim;
    private String extraInfo;

    /**
     * Defaults are set before init, which then overwrites margin and borderWidth from resources.
     * The handle listeners must exist before init, because init attaches them.
     */
    public StickerView(Context context) {
        super(context);
        mainBitmap = null;
        colorType = "colored";
        filterType = 0;
        mainHeight = 0;
        hueProg = 1;
        alphaProg = 255;
        color = 0;
        mainImageUri = null;
        borderStyle = 0;
        mainWidth = 0;
        brightness = 0;
        contrast = 0;
        saturation = 0;
        shapeName = "";
        offsetText = "0,0";
        lockState = "UNLOCKED";
        extraInfo = "";
        colorFilterEnabled = false;
        borderVisible = false;
        scaleFactor = 1;
        minScale = 0;
        maxScale = 100;
        touchEnabled = true;
        margin = 2;
        borderWidth = 3;
        colorBlack = false;
        editMode = false;
        listener = null;
        brushSize = 10;
        parentScale = 1;
        startAngle = 0;
        initialAngle = 0;
        angleOffset = 0;
        centerX = 0;
        centerY = 0;
        moveAngle = 0;
        rotateTouchListener = new RotateTouchListener(this);
        scaleTouchListener = new ScaleTouchListener(this);
        init(context);
    }

    /**
     * Returns this, so calls can be chained.
     */
    public StickerView setListener(StickerListener listener2) {
        this.listener = listener2;
        return this;
    }

    /**
     * Creates the children in a fixed order. updateChildSizes relies on the border being child 0
     * and the image child 1, so any new child must be added after them.
     */
    public void init(Context context2) {
        context = context2;
        mainImage = new MeshWarpView(context);
        scaleView = new ImageView(context);
        borderView = new ImageView(context);
        copyView = new ImageView(context);
        refreshView = new ImageView(context);
        deleteView = new ImageView(context);
        margin = (int) context.getResources().getDimension(R.dimen.dims_mrg_15);
        borderWidth = (int) context.getResources().getDimension(R.dimen.dims_mrg_21);
        iconSize = (int) context.getResources().getDimension(R.dimen.dims_mrg_16);
        stickerWidth = (int) context.getResources().getDimension(R.dimen.dims_mrg_23);
        stickerHeight = (int) context.getResources().getDimension(R.dimen.dims_mrg_22);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is a rectangle, filled transparent, with a white stroke (-1 is 0xFFFFFFFF) that
        // is borderWidth wide.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(0);
        gradientDrawable.setStroke(borderWidth, -1);
        scaleView.setImageResource(R.mipmap.zoom_icon_texts);
        borderView.setBackground(gradientDrawable);
        copyView.setImageResource(R.mipmap.copy_icon_texts);
        refreshView.setImageResource(R.mipmap.resfre_colock_icon);
        deleteView.setImageResource(R.mipmap.delete_icon_texts);
        // The sticker's own size comes from resources; -1 is MATCH_PARENT.
        LayoutParams layoutParams = new LayoutParams(stickerWidth, stickerHeight);
        LayoutParams layoutParams2 = new LayoutParams(-1, -1);
        // Rule 17 is RelativeLayout.END_OF, which has no anchor here; the image fills the frame
        // because both sizes match the parent.
        layoutParams2.addRule(17);
        // Corner slots: rules 12 and 11 put this one bottom-right (scale), 10 and 11 put the next
        // top-right (copy), 12 and 9 bottom-left (rotate), and 10 and 9 top-left (delete).
        LayoutParams layoutParams3 = new LayoutParams(iconSize, iconSize);
        layoutParams3.addRule(12);
        layoutParams3.addRule(11);
        layoutParams3.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams4 = new LayoutParams(iconSize, iconSize);
        layoutParams4.addRule(10);
        layoutParams4.addRule(11);
        layoutParams4.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams5 = new LayoutParams(iconSize, iconSize);
        layoutParams5.addRule(12);
        layoutParams5.addRule(9);
        layoutParams5.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams6 = new LayoutParams(iconSize, iconSize);
        layoutParams6.addRule(10);
        layoutParams6.addRule(9);
        layoutParams6.setMargins(margin, margin, margin, margin);
        LayoutParams layoutParams7 = new LayoutParams(-1, -1);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.selct_dreableb);
        addView(borderView);
        borderView.setLayoutParams(layoutParams7);
        borderView.setScaleType(ImageView.ScaleType.FIT_XY);
        borderView.setTag("border_iv");
        addView(mainImage);
        mainImage.setLayoutParams(layoutParams2);
        addView(copyView);
        copyView.setLayoutParams(layoutParams4);
        copyView.setOnClickListener(new DuplicateClickListener(this));
        addView(refreshView);
        refreshView.setLayoutParams(layoutParams5);
        refreshView.setOnTouchListener(rotateTouchListener);
        addView(deleteView);
        deleteView.setLayoutParams(layoutParams6);
        deleteView.setOnClickListener(new DeleteClickListener(this));
        addView(scaleView);
        scaleView.setLayoutParams(layoutParams3);
        scaleView.setOnTouchListener(scaleTouchListener);
        scaleView.setTag("scale_iv");
        // Starting rotation, later replaced by the value from a restored snapshot.
        initialRotation = getRotation();

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.animation_1);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_5);
        pulseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.animation_4);
        // Starts unlocked, so the whole view can be dragged from creation.
        touchEnabled = applyLockState(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean applyLockState(boolean unlock) {
        if (unlock) {
            this.lockState = "UNLOCKED";
            setOnTouchListener(new MultiTouchListener(this.context, this).setCallback(this));
            return true;
        }
        this.lockState = "LOCKED";
        setOnTouchListener(null);
        return false;
    }

    /**
     * Hiding removes the frame, icons and background. Showing in edit mode still hides them.
     * Otherwise showing restores them and plays showAnim, but only when the border is not already
     * visible, so repeated calls don't restart the animation.
     */
    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        if (!borderVisible) {
            borderView.setVisibility(View.GONE);
            scaleView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            copyView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            setBackgroundResource(0);
            if (colorFilterEnabled) {
                mainImage.setColorFilter(Color.parseColor("#303828"));
            }
        } else if (editMode) {
            borderView.setVisibility(View.GONE);
            scaleView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            copyView.setVisibility(View.GONE);
            setBackgroundResource(0);
        } else if (borderView.getVisibility() != View.VISIBLE) {
            borderView.setVisibility(View.VISIBLE);
            scaleView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            copyView.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.selct_dreableb);
            mainImage.startAnimation(showAnim);
        }
    }

    public void setEditStickerMode(boolean z) {
        editMode = z;
    }

    public boolean getEditStickerMode() {
        return editMode;
    }

    /**
     * Unlike setBorderVisibility, this shows or hides everything unconditionally and leaves
     * borderVisible unchanged; true means edit mode, so the controls hide.
     */
    public void setEnableButtons(boolean enabled) {
        editMode = enabled;
        if (editMode) {
            borderView.setVisibility(View.GONE);
            scaleView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            copyView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            setBackgroundResource(0);
        }
        else {
            borderView.setVisibility(View.VISIBLE);
            scaleView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            copyView.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.selct_dreableb);
        }
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    /**
     * The value is stored before it is forwarded, so getAlphaProg reports it even if the warp view
     * throws; any exception is caught and dropped.
     */
    public void applyAlpha(int alpha) {
        try {
            alphaProg = alpha;
            mainImage.setImageOpacity(alpha);
        } catch (Exception e) {
        }
    }

    public int getHueProg() {
        return hueProg;
    }

    public void setHueProg(int progress) {
        hueProg = progress;
        mainImage.setImageHueColor(progress);
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String str) {
        colorType = str;
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    public String getLockStatus() {
        return lockState;
    }

    public String getResId() {
        return resId;
    }


    /**
     * Same as applyAlpha.
     */
    public void setAlphaProg(int i) {
        applyAlpha(i);
    }

    public int getColor() {
        return color;
    }

    public boolean isColorBlack() {
        return colorBlack;
    }

    /**
     * The color is stored before it is forwarded, and an exception from the warp view is caught
     * and dropped.
     */
    public void setColor(int newColor) {
        try {
            color = newColor;
            mainImage.setImageColor(newColor);
        } catch (Exception e) {
        }
    }


    /**
     * Forwards only to the warp view and does not change this view's editMode, unlike
     * setEditStickerMode.
     */
    public void setEditMode(boolean adjust) {
        mainImage.setEditMode(adjust);
    }

    public void toggleAdjustMode() {
        mainImage.toggleAdjustMode();
    }

    public void setBrushSize(int size) {
        brushSize = size;
        mainImage.setBrushSize(size);
    }

    public void showCenterCircle() {
        mainImage.showCenterCircle();
    }

    /**
     * Reads the warp view's current mode.
     */
    public boolean isAdjustMode() {
        return mainImage.mode == EditMode.ADJUST;
    }

    public void setShaderView(ShaderPreviewView shaderPreviewView) {
        mainImage.setShaderView(shaderPreviewView);
    }

    public void setCroppedImageBitmap(Bitmap bitmap) {
        mainImage.setCroppedImageBitmap(bitmap);
    }

    public int getBrushSize() {
        return brushSize;
    }

    /**
     * The bytes come from the listener, so with no listener nothing is loaded, yet resId is still
     * recorded. A decoding IllegalArgumentException or an OutOfMemoryError is printed, and resId
     * is then left unchanged.
     */
    public void setImageAsset(String assetName) {
        try {
            if (listener != null) {
                byte[] bytes = listener.loadAssetBytes(context, assetName);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A mutable bitmap is requested, so later edits can write into it.
                options.inMutable = true;
                applyBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
            }
            resId = assetName;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies all width × height pixels into an int array, sets color to white and hands the bitmap
     * to the warp view, then redraws it with the fade-in animation.
     */
    private void applyBitmap(Bitmap bitmap) {
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int length = pixels.length;
        int index = 0;
        boolean allDark = true;
        // Stops at the first pixel with a channel brighter than mid-grey
        while (allDark && index < length) {
            int pixel = pixels[index];
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            if (red > 128 || green > 128 || blue > 128) {
                allDark = false;
            } else {
                index++;
            }
        }
        color = Color.WHITE;
        // Sized to the current stickerWidth and stickerHeight, which setComponentInfo sets before
        // it calls here.
        mainImage.setSourceImage(bitmap, stickerWidth, stickerHeight, false);
        mainImage.invalidate();
        mainImage.startAnimation(fadeInAnimation);
    }

    /**
     * Stored so that getComponentInfo can save it.
     */
    public void setMainImageUri(Uri uri) {
        mainImageUri = uri;
        mainImage.setImageURI(uri);
    }

    public Uri getMainImageUri() {
        return mainImageUri;
    }

    public void setMainImageBitmap(Bitmap bitmap) {
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
    }

    public Bitmap getMainImageBitmap() {
        return mainBitmap;
    }


    public float getScaleFactor() {
        return scaleFactor;
    }


    public void undo() {
        mainImage.undo();
    }

    public void redo() {
        mainImage.redo();
    }

    /**
     * Takes a snapshot for save or duplicate. The mesh, anchors, scale, margin, erase mask and
     * temporary mesh are read from the warp view, while the rest are fields of this view.
     */
    public StickerInfo getComponentInfo() {
        StickerInfo componentInfo = new StickerInfo();
        componentInfo.setX(getX());
        componentInfo.setY(getY());
        componentInfo.setWidth(getWidth());
        componentInfo.setHeight(getHeight());
        componentInfo.setResId(resId);
        componentInfo.setBitmap(mainBitmap);
        componentInfo.setColor(color);
        componentInfo.setUri(mainImageUri);
        componentInfo.setAlphaProg(alphaProg);
        componentInfo.setColorType(colorType);
        // The sticker's own rotation, followed by the image's rotation about the Y axis.
        componentInfo.setRotation(getRotation());
        componentInfo.setRotationY(mainImage.getRotationY());
        componentInfo.setBrightness(brightness);
        componentInfo.setContrast(contrast);
        componentInfo.setSaturation(saturation);
        componentInfo.setBorderStyle(borderStyle);
        componentInfo.setShapeName(shapeName);
        componentInfo.setHueProg(hueProg);
        componentInfo.setMeshArray(mainImage.getMeshArray());
        componentInfo.setAnchorIndexArray(mainImage.getAnchorIndexArray());
        componentInfo.setScaleFactor(mainImage.getScaleFactor());
        componentInfo.setMeshMargin(mainImage.getMeshMargin());
        componentInfo.setFilterType(filterType);
        componentInfo.setOffsetText(offsetText);
        componentInfo.setLockStatus(lockState);
        componentInfo.setExtraInfo(extraInfo);
        componentInfo.setMaskBitmap(mainImage.getMaskBitmap());
        componentInfo.setTempMeshArray(mainImage.getTempMeshArray());
        return componentInfo;
    }


    /**
     * Restores a snapshot. The layout size must be set before the image is reloaded, because
     * applyBitmap uses stickerWidth and stickerHeight. An empty resId means the image comes from
     * the stored bitmap, not from a resource key, and resId must not be null here. When skipScale is true,
     * or the saved scale is exactly 1, the saved scale and mesh margin are not applied.
     */
    public void setComponentInfo(StickerInfo myPhotoComponentInfo, boolean skipScale) {
        stickerWidth = myPhotoComponentInfo.getWidth();
        stickerHeight = myPhotoComponentInfo.getHeight();
        resId = myPhotoComponentInfo.getResId();
        mainImageUri = myPhotoComponentInfo.getUri();
        initialRotation = myPhotoComponentInfo.getRotation();
        color = myPhotoComponentInfo.getColor();
        rotationY = myPhotoComponentInfo.getRotationY();
        alphaProg = myPhotoComponentInfo.getAlphaProg();
        shapeName = myPhotoComponentInfo.getShapeName();
        colorType = myPhotoComponentInfo.getColorType();
        hueProg = myPhotoComponentInfo.getHueProg();
        offsetText = myPhotoComponentInfo.getOffsetText();
        lockState = myPhotoComponentInfo.getLockStatus();
        mainBitmap = myPhotoComponentInfo.getBitmap();
        // Writes into the current layout params, so this view must already have them, as init
        // sets.
        getLayoutParams().width = stickerWidth;
        getLayoutParams().height = stickerHeight;
        setX(myPhotoComponentInfo.getX());
        setY(myPhotoComponentInfo.getY());
        mainImage.setMeshArray(myPhotoComponentInfo.getMeshArray());
        mainImage.setAnchorIndexArray(myPhotoComponentInfo.getAnchorIndexArray());

        if (resId.equals("")) {
            applyBitmap(mainBitmap);
        }
        else {
            setImageAsset(resId);
        }
        setRotation(initialRotation);
        applyAlpha(alphaProg);
        // A locked snapshot removes the touch listener; any other state attaches a fresh one.
        if ("LOCKED".equals(lockState)) {
            touchEnabled = applyLockState(false);
        }
        else {
            touchEnabled = applyLockState(true);
        }
        mainImage.setRotationY(rotationY);


        if (!(myPhotoComponentInfo.getScaleFactor() == 1.0f || skipScale)) {
            setScaleAndMargin(myPhotoComponentInfo.getScaleFactor(), myPhotoComponentInfo.getMeshMargin());
        }
        // A null mask or temporary mesh leaves the warp view's current one in place.
        if (myPhotoComponentInfo.getMaskBitmap() != null) {
            mainImage.setMaskBitmap(myPhotoComponentInfo.getMaskBitmap());
        }
        if (myPhotoComponentInfo.getTempMeshArray() != null) {
            mainImage.setTempMeshArray(myPhotoComponentInfo.getTempMeshArray());
        }
    }


    public void setMainSize(float width, float height) {
        mainWidth = width;
        mainHeight = height;
    }

    public float getMainWidth() {
        return mainWidth;
    }

    public float getMainHeight() {
        return mainHeight;
    }

    /**
     * Nudges the sticker by one unit; the following methods do the same to the left, down and up.
     */
    public void moveRight() {
        setX(getX() + 1);
    }

    public void moveLeft() {
        setX(getX() - 1);
    }

    public void moveDown() {
        setY(getY() + 1);
    }

    public void moveUp() {
        setY(getY() - 1);
    }

    @Override
    public void onTouchDown(View view) {
        StickerListener stickerListener = listener;
        if (stickerListener != null) {
            stickerListener.onTouchDown(view);
        }
    }

    @Override
    public void onTouchUp(View view) {
        StickerListener stickerListener = listener;
        if (stickerListener != null) {
            stickerListener.onTouchUp(view);
        }
    }

    @Override
    public void onTouchMove(View view) {
        StickerListener stickerListener = listener;
        if (stickerListener != null) {
            stickerListener.onTouchMove(view);
        }
    }

    public float getParentScale() {
        return parentScale;
    }

    public void setParentScale(float f) {
        parentScale = f;
    }

    @Override
    public void zoomBy(float f) {
        applyZoom(f);
    }

    /**
     * Multiplies scaleFactor by factor only if the new width and height, less twice the mesh
     * margin, both exceed the minimum dimension times the new scale. For example, scaleFactor 2
     * and factor 1.5 give 3 before clamping, and with a parentScale of 2 the view's scaleX becomes
     * 1.5.
     */
    public void applyZoom(float factor) {
        float dimension = (context.getResources().getDimension(R.dimen.dims_mrg_17) * 2.0f) * factor;
        if (((((float) getWidth()) * scaleFactor) * factor) - dimension > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor && (((float) getHeight()) * scaleFactor * factor) - dimension > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor) {
            scaleFactor *= factor;
            scaleFactor = Math.max(minScale, Math.min(scaleFactor, maxScale));
            setScaleX(scaleFactor / parentScale);
            setScaleY(scaleFactor / parentScale);
            invalidate();
            mainImage.setScaleFactor(scaleFactor);
            mainImage.setAnchorRadius(context.getResources().getDimension(R.dimen.dims_mrg_14) / scaleFactor);
            updateMeshScale(mainImage, factor, scaleFactor, context);
            updateChildSizes(scaleFactor, context);
        }
    }

    /**
     * Sets the scale absolutely, with no size check and no clamping, and restores the saved mesh
     * margin instead of rescaling the mesh; setComponentInfo calls it when restoring.
     */
    public void setScaleAndMargin(float scale, float meshMargin) {
        scaleFactor = scale;
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
        invalidate();
        mainImage.setScaleFactor(scaleFactor);
        mainImage.setAnchorRadius(context.getResources().getDimension(R.dimen.dims_mrg_14) / scaleFactor);
        mainImage.setMeshMargin(meshMargin);
        updateChildSizes(scaleFactor, context);
        mainImage.invalidate();
    }

    /**
     * Like applyZoom, but it leaves the view's own scaleX and scaleY alone, so only the mesh and
     * icons react. The mesh is rescaled only when updateMesh is true.
     */
    public void applyScale(float factor, boolean updateMesh) {
        // Uses the same size check and clamping as applyZoom.
        float dimension = (context.getResources().getDimension(R.dimen.dims_mrg_17) * 2.0f) * factor;
        if (((((float) getWidth()) * scaleFactor) * factor) - dimension > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor && (((float) getHeight()) * scaleFactor * factor) - dimension > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor) {
            scaleFactor *= factor;
            scaleFactor = Math.max(minScale, Math.min(scaleFactor, maxScale));
            mainImage.setScaleFactor(scaleFactor);
            mainImage.setAnchorRadius(context.getResources().getDimension(R.dimen.dims_mrg_14) / scaleFactor);
            if (updateMesh) {
                updateMeshScale(mainImage, factor, scaleFactor, context);
            }
            updateChildSizes(scaleFactor, context);
            mainImage.invalidate();
        }
    }

    // Keeps the control icons (every child after the border and the image) at a constant on-screen size
    public void updateChildSizes(float scale, Context context2) {
        for (int i = 0; i < getChildCount(); i++) {
            // Index 0 is the border and index 1 the image, following the order in init.
            if (i > 1) {
                View childAt = getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                // Divided by the scale, so a view scale of the same value brings it back. An
                // iconSize of 60 at scale 2 becomes 30, and the int cast truncates, so 61 also
                // gives 30.
                layoutParams.width = (int) (((float) iconSize) / scale);
                layoutParams.height = (int) (((float) iconSize) / scale);
                int iconMargin = (int) (((float) margin) / scale);
                layoutParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
                childAt.setLayoutParams(layoutParams);
                childAt.invalidate();
            }
        }
    }

    public void updateMeshScale(MeshWarpView meshWarpView, float factor, float scale, Context context2) {
        // Acts only strictly between minScale and maxScale, so a scale that was clamped to either
        // limit leaves the mesh alone.
        if (scale > minScale && scale < maxScale) {
            float dimension = context2.getResources().getDimension(R.dimen.dims_mrg_17);
            // Shifts the mesh back by the old margin before the margin is changed to the base
            // dimension divided by the scale.
            meshWarpView.translateMesh(-meshWarpView.getMeshMargin(), -meshWarpView.getMeshMargin());
            meshWarpView.setAnchorRadius(context2.getResources().getDimension(R.dimen.dims_mrg_14) / scale);
            meshWarpView.setMeshMargin(dimension / scale);
            float width = ((float) getWidth()) * scale;
            float height = ((float) getHeight()) * scale;
            // Scales the mesh about the new margin by the ratio of the new inner span to the old
            // one. With width 100, scale 2, a margin dimension of 10 and factor 2, the horizontal
            // ratio is (200 - 20) / (200 - 40) = 1.125.
            meshWarpView.scaleMesh((width - (2.0f * dimension)) / (width - ((2.0f * dimension) * factor)), (height - (dimension * 2.0f)) / (height - ((dimension * 2.0f) * factor)), meshWarpView.getMeshMargin(), meshWarpView.getMeshMargin());
            meshWarpView.invalidate();
        }
    }

}

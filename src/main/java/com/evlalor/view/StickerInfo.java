package com.evlalor.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

/**
 * The state of one sticker: where and how big it is, its image, colour, opacity, mesh and lock
 * status. StickerView exports it for duplicates and restores it; the editor fills one in to add a
 * new sticker.
 */
public class StickerInfo {
    // Left edge of the sticker in its parent.
    private float x;
    // Top edge of the sticker in its parent.
    private float y;
    private int width;
    private int height;
    // Name of the raw image; empty when the image is the stored bitmap.
    private String resId = "";
    private Bitmap bitmap;
    private int color;
    private Uri uri;
    // Opacity, 0..255.
    private int alphaProg = 255;
    // "white" stickers take a palette colour, "colored" ones the hue bar.
    private String colorType = "colored";
    private float rotation;
    private float rotationY;
    private int brightness;
    private int contrast;
    private int saturation;
    private int borderStyle;
    private String shapeName;
    private int hueProg;
    /**
     * Held by reference: setMeshArray keeps the caller's array and getMeshArray returns it, so a
     * change made on either side shows on both.
     */
    private float[] meshArray;
    /**
     * Held by reference like meshArray.
     */
    private int[] anchorIndexArray;
    /**
     * Starts at 1, the neutral factor, so an info that never had setScale called is not scaled.
     */
    private float scaleFactor = 1;
    private float meshMargin;
    private int filterType;
    /**
     * Starts as "0,0" rather than null; setOffset and setOffsetText can still store null.
     */
    private String offsetText = "0,0";
    // "LOCKED" or "UNLOCKED".
    private String lockStatus = "UNLOCKED";
    private String extraInfo;
    // The erased parts of the image.
    private Bitmap maskBitmap;
    /**
     * A separate array from meshArray; setting one leaves the other as it was.
     */
    private float[] tempMeshArray;
    private String type;
    /**
     * Keeps the given Matrix itself, so later changes to it show here.
     */
    private Matrix matrix;
    private float borderWidth;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    public void setAlphaProg(int alphaProg) {
        this.alphaProg = alphaProg;
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setBorderStyle(int borderStyle) {
        this.borderStyle = borderStyle;
    }

    public String getShapeName() {
        return shapeName;
    }

    public void setShapeName(String shapeName) {
        this.shapeName = shapeName;
    }

    public int getHueProg() {
        return hueProg;
    }

    public void setHueProg(int hueProg) {
        this.hueProg = hueProg;
    }

    public float[] getMeshArray() {
        return meshArray;
    }

    public void setMeshArray(float[] meshArray) {
        this.meshArray = meshArray;
    }

    public int[] getAnchorIndexArray() {
        return anchorIndexArray;
    }

    public void setAnchorIndexArray(int[] anchorIndexArray) {
        this.anchorIndexArray = anchorIndexArray;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getMeshMargin() {
        return meshMargin;
    }

    public void setMeshMargin(float meshMargin) {
        this.meshMargin = meshMargin;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public String getOffsetText() {
        return offsetText;
    }

    public void setOffsetText(String offsetText) {
        this.offsetText = offsetText;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    /**
     * Keeps the given Bitmap itself, not a copy.
     */
    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    public float[] getTempMeshArray() {
        return tempMeshArray;
    }

    public void setTempMeshArray(float[] tempMeshArray) {
        this.tempMeshArray = tempMeshArray;
    }

    // The editor names some values by what they mean to it when it adds a sticker.

    /** Sets x: the left edge, which the editor places so that the sticker is centred. */
    public void setCenterX(float centerX) {
        // Same field as setX. No half size is subtracted here, so the caller passes the left edge.
        this.x = centerX;
    }

    /** Sets y: the top edge, which the editor places so that the sticker is centred. */
    public void setCenterY(float centerY) {
        // Same field as setY, with no offset applied.
        this.y = centerY;
    }

    /** Sets resId: the name of the raw image. */
    public void setName(String name) {
        // Same field as setResId; whichever of the two is called last wins.
        this.resId = name;
    }

    /** Sets colorType: the colour mode of the pager the sticker came from. */
    public void setPath(String path) {
        // Same field as setColorType; whichever is called last wins.
        this.colorType = path;
    }

    /** Sets alphaProg. */
    public void setAlpha(int alpha) {
        // Same field as setAlphaProg. There is no clamping, so a value outside 0..255 is stored as
        // given.
        this.alphaProg = alpha;
    }

    /** Sets offsetText. */
    public void setOffset(String offset) {
        // Same field as setOffsetText.
        this.offsetText = offset;
    }

    /** Sets scaleFactor. */
    public void setScale(float scale) {
        // Same field as setScaleFactor.
        this.scaleFactor = scale;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }
}

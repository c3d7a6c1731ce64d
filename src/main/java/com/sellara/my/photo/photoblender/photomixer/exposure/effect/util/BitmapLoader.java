/*
 * Decodes images from media URIs or file paths with the longer edge capped at a given size and
 * EXIF rotation applied. It also crops a fractional region, fits sizes into a box and deletes
 * image files. loadScaledBitmap resolves the URI with getFilePath and calls decodeScaledBitmap,
 * which samples with calculateSampleSize, scales via computeScaledOptions and rotates with
 * ExifOrientation; if that throws, it falls back to the media store. loadCroppedBitmap parses a
 * crop string and retries cropBitmapRegion at smaller scales.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class BitmapLoader {

    /**
     * Load an scaled bitmap maintaining the aspect ratio
     *
     * @param source        URI of the image file to be read
     * @param ctx      Context used to resolve the URI
     * @param maxSize  Max size of the image to return in pixels
     *
     * @return The Bitmap of the file
     * @throws IOException if the fallback load through the media store fails
     */
    public static Bitmap loadScaledBitmap(Uri source, Context ctx,  int maxSize) throws IOException {
        Bitmap bitmap = null;
        String path = getFilePath(source, ctx);
        
        // A failed file decode falls back to the media store, which reads the source URI and
        // shrinks the picture to maxSize; that fallback may throw IOException to the caller.
        try {
			bitmap = decodeScaledBitmap(path, maxSize);
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = MediaStore.Images.Media.getBitmap(ctx.getContentResolver(), source);
			if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
				bitmap = scaleBitmap(bitmap, maxSize, maxSize);
			}
		}
        
        return bitmap;
    }
    
    public static Bitmap loadScaledBitmapFromPath(String path, Context ctx,  int maxSize){
    	return decodeScaledBitmap(path, maxSize);
    }

    @SuppressLint("UseValueOf")
	public static Bitmap decodeScaledBitmap(String path, int maxSize) {
    	        
    	// This first pass only reads the dimensions into op; no pixels are allocated.
    	BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        
    	BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize(op.outWidth, op.outHeight, maxSize);
        
        Bitmap b = BitmapFactory.decodeFile(path, options);        
        
        Matrix m = new Matrix();

        // Sampling alone can leave an edge above maxSize, so the matrix scales the longer edge
        // down to maxSize.
        if (b.getWidth() > maxSize || b.getHeight() > maxSize) {

            BitmapFactory.Options ops = computeScaledOptions(b.getWidth(), b.getHeight(), maxSize);
            float sx = (float) ops.outWidth / b.getWidth();
            float sy = (float) ops.outHeight / b.getHeight();
            m.postScale(sx, sy);
        }
        
        // Build.VERSION.SDK holds the API level as a string; above level 4 the EXIF rotation is
        // added after the scale, so the result is both shrunk and upright.
        if(new Integer(Build.VERSION.SDK).intValue() > 4){
            int rot = ExifOrientation.getExifRotation(path);
            if (rot != 0) {
                m.postRotate(rot);
            }
        }
        
        // One createBitmap call applies scale and rotation together with filtering; a 90 or 270
        // degree rotation swaps the output's width and height.
        return Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),m,true);
    }

    /**
     * The Options object only carries the target size. The longer edge maps to maxSize and the
     * other edge is rounded: 1333x1000 with maxSize 1024 has a ratio of about 0.768, giving
     * 1024x768.
     */
    private static BitmapFactory.Options computeScaledOptions(int width, int height, int maxSize) {

        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();

        float ratio;

        if (height > width) {
            ratio = (float) maxSize / height;
        } else {
            ratio = (float) maxSize / width;
        }

        scaledOptions.outWidth = (int) ((width * ratio) + 0.5f);
        scaledOptions.outHeight = (int) ((height * ratio) + 0.5f);

        return scaledOptions;
    }

    /**
     * Returns the largest n with n*maxSize not above the longer edge, and at least 1. A long edge
     * of 4000 with maxSize 1024 stops when 4*1024 exceeds 4000 and returns 3; a long edge of 800
     * gives 0, which is raised to 1.
     */
    private static int calculateSampleSize(int width, int height, int maxSize) {
        int longEdge = Math.max(width, height);
        int size;

        for (size = 1; size < Integer.MAX_VALUE; size++) {
            if (size*maxSize > longEdge) {
                size--;
                break;
            }
        }

        if (size <= 0)
            size = 1;
        return size;
    }

    public static BitmapFactory.Options getImageBounds(Uri source, Context ctx) {
    	String path = getFilePath(source, ctx);
    	BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);

        return op;
    }

    /**
     * Reads the DATA column of the first row the content resolver returns; if the query yields no
     * cursor, the URI's own path is used. The cursor is closed even if reading fails.
     */
    public static String getFilePath(Uri uri, Context ctx) {
        String[] filePathColumn = { MediaStore.Images.Media.DATA };

        Cursor cursor = ctx.getContentResolver().query(uri, null, null, null, null);
        String filePath;
        if(cursor == null){
        	filePath = uri.getPath();
        }else{
        	try {
        		cursor.moveToFirst();
        		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        		filePath = cursor.getString(columnIndex);
        	} finally {
        		cursor.close();
        	}
        }

        return filePath;
    }

    /**
     * Fits the width first: 400x300 into 100x100 gives a height of 75, which fits, so the result
     * is {100, 75}. Otherwise it fits the height: 300x400 gives {75, 100}. Values are truncated to
     * whole numbers.
     */
    public static float[] fitSize(float width, float height, int maxWidth, int maxHeight) {
        float aspectRatio = width / height;
        float scaledHeight = maxWidth / aspectRatio;
        float scaledWidth = aspectRatio * maxHeight;

        if (!(scaledHeight > maxHeight)) {
            return new float[]{maxWidth, (int) scaledHeight};
        }

        float finalWidth = maxWidth;
        if (scaledWidth <= maxWidth) {
            finalWidth = (int) scaledWidth;
        }

        return new float[]{(int) finalWidth, maxHeight};
    }

    /**
     * Uses the same fitting as fitSize but returns the resized bitmap, filling the box along one
     * edge, so small bitmaps are enlarged: 50x25 into 100x100 becomes 100x50.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
    	if (bitmap == null)
    	    return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float aspectRatio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
        float scaledHeight = maxWidth / aspectRatio;
        float scaledWidth = aspectRatio * maxHeight;

        if (!(scaledHeight > maxHeight)) {
            return Bitmap.createScaledBitmap(bitmap, maxWidth, (int) scaledHeight, false);
        }

        if (scaledWidth <= maxWidth) {
            width = (int) scaledWidth;
            height = maxHeight;
        }

        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
    }

    /**
     * cropData has the form path:x:y:width:height, with the four values as fractions of the loaded
     * image. A parse failure, an I/O failure or a missing file all give null.
     */
    public static Bitmap loadCroppedBitmap(String cropData, Context context) {
        float scale = 1.0f;
        Bitmap cropped = null;
        try {
            String[] parts = cropData.split(":");
            float x = Float.parseFloat(parts[1]);
            float y = Float.parseFloat(parts[2]);
            float width = Float.parseFloat(parts[3]);
            float height = Float.parseFloat(parts[4]);

            final File imageFile = new File(parts[0]);
            if (imageFile.exists()) {
                Uri uri = Uri.parse(parts[0]);
                // Retry at smaller scales when decoding runs out of memory or fails
                do {
                    try {
                        cropped = cropBitmapRegion(scale, uri, context, x, y, width, height);
                    } catch (Error | Exception e) {
                        scale -= 0.1f;
                    }
                } while (cropped == null && scale > 0.1f);
            }

        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        return cropped;
    }

    /**
     * maxSize is the image's longer edge times scale. The fractions apply to the rotated, loaded
     * bitmap: a 1000x800 result with x 0.1, y 0.2 and width and height 0.5 gives a 500x400 crop
     * from (100, 160).
     */
    public static Bitmap cropBitmapRegion(float scale, Uri uri, Context context, float x, float y, float width, float height) throws IOException {
        String path = BitmapLoader.getFilePath(uri, context);
        uri = Uri.parse("file://" + path);
        BitmapFactory.Options options = BitmapLoader.getImageBounds(uri, context);
        float scaleW = options.outWidth*scale;
        float scaleH = options.outHeight*scale;
        int rot = ExifOrientation.getExifRotation(path);
        if (rot != 0) {
            if (rot == 90 || rot == 270) {
                scaleW = options.outHeight*scale;
                scaleH = options.outWidth*scale;
            }
        }
        Bitmap bitmap = BitmapLoader.loadScaledBitmap(uri, context, (int)((scaleW > scaleH)?scaleW:scaleH));
        return Bitmap.createBitmap(bitmap, (int)(bitmap.getWidth() * x), (int)(bitmap.getHeight() * y), (int)(bitmap.getWidth() * width), (int)(bitmap.getHeight() * height));
    }

    /**
     * Tries a plain delete, then a delete through the canonical path, then the app's private-file
     * delete by name, each only while the file still exists. The result is that of the last
     * attempt, and the scan broadcast is sent either way.
     */
    public static boolean deleteImageFile(String imgFile, final Context context) {
        boolean isDeleted = false;
        try {
            final File fileToDelete = new File(imgFile);
            isDeleted = fileToDelete.delete();
            if (fileToDelete.exists()) {
                try {
                    isDeleted = fileToDelete.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fileToDelete.exists()) {
                    isDeleted = context.getApplicationContext().deleteFile(fileToDelete.getName());
                }
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileToDelete)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDeleted;
    }
}

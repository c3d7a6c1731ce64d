/*
 * Robolectric tests of the crop activity. Before each test a solid 60 x 40 PNG is written to the
 * app cache. Each test launches the activity on that file, then drives it by button clicks,
 * synthetic touch drags or taps in the title bar. Assertions read the crop rectangle's aspect
 * ratio, the static Edge coordinates, and the result code and intent recorded by the activity's
 * shadow.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.edmodo.cropper.cropwindow.CropOverlayView;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/** The crop screen on a 60 x 40 photo made here. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    private File photo;

    @Before
    public void setUp() throws Exception {
        // The name is fixed, so each setUp overwrites the same cache file rather than adding new
        // ones.
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A landscape size is used so that a square frame is limited by the 40 px height, leaving
        // 10 px of photo beside it on each side.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality value of 100 has no effect on the pixels written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * setup() runs the activity through create, start and resume. The idle that follows runs work
     * posted to the main looper, so the bitmap and frame are ready before a test asserts on them.
     * The test that confirms checks that "isDeleted" comes back true in the result.
     */
    private static Ulicropinf open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ulicropinf.class)
                .putExtra("imagePath", path)
                .putExtra("isDeleted", true);
        Ulicropinf activity = Robolectric.buildActivity(Ulicropinf.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Width over height of the crop rectangle, so a 40 x 40 frame gives 1 and a wider frame gives
     * more than 1.
     */
    private static float ratio(Ulicropinf activity) {
        RectF rect = activity.cropImageView.getActualCropRect();
        return rect.width() / rect.height();
    }

    /**
     * All three events share the down time t and follow it at 10 ms steps with no meta state.
     * Passing the same start and end point makes a tap.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Taps the middle of a title-bar word through the activity's window. */
    private static void tapWord(Ulicropinf activity, int wordId) {
        View word = activity.findViewById(wordId);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // The coordinates are window-relative because the events go to the decor view, whose
        // origin is the window's.
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        drag(activity.getWindow().getDecorView(), x, y, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the overlay by type among the crop view's children. A missing overlay fails the test
     * with a message instead of a null pointer.
     */
    private static CropOverlayView overlay(Ulicropinf activity) {
        for (int i = 0; i < activity.cropImageView.getChildCount(); i++) {
            if (activity.cropImageView.getChildAt(i) instanceof CropOverlayView) {
                return (CropOverlayView) activity.cropImageView.getChildAt(i);
            }
        }
        throw new AssertionError("no crop overlay");
    }

    @Test
    public void opensOnPhotoWithSquareFrame() {
        Ulicropinf activity = open(photo.getPath());

        assertFalse(activity.isFinishing());
        assertNotNull(activity.bitmap);
        assertEquals(1f, ratio(activity), 0.03f);
    }

    @Test
    public void fixedRatioButtonGivesThatRatioAndFreeLetsFrameChangeShape() {
        Ulicropinf activity = open(photo.getPath());

        activity.findViewById(R.id.crop_169).performClick();
        assertEquals(16f / 9f, ratio(activity), 0.03f);
        activity.findViewById(R.id.crop_23).performClick();
        assertEquals(2f / 3f, ratio(activity), 0.03f);

        activity.findViewById(R.id.crop_cutome).performClick();
        float before = ratio(activity);
        // The drag starts at the middle of the right edge, away from the corners, so only that
        // edge is grabbed.
        float middle = (Edge.TOP.getCoordinate() + Edge.BOTTOM.getCoordinate()) / 2;
        float right = Edge.RIGHT.getCoordinate();
        // Moving 60 px left narrows the free frame, so the ratio must fall by more than 0.1.
        drag(overlay(activity), right, middle, right - 60, middle);

        assertEquals(right - 60, Edge.RIGHT.getCoordinate(), 1f);
        assertTrue(ratio(activity) < before - 0.1f);
    }

    @Test
    public void confirmReturnsPathWithCropFractionsThatLoadAsCroppedPhoto() {
        Ulicropinf activity = open(photo.getPath());

        tapWord(activity, R.id.cropscreen_done_word);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isDeleted", false));
        // The string is the source path followed by four colon-separated fractions: left, top,
        // width and height.
        String[] parts = result.getStringExtra("imagePath").split(":");
        assertEquals(photo.getPath(), parts[0]);
        // The square frame spans the photo's height, centred: 1/6 in, 2/3 wide.
        assertEquals(1f / 6f, Float.parseFloat(parts[1]), 0.02f);
        // Worked example: (60 - 40) / 2 = 10 and 10 / 60 = 1/6 for the left edge. The width is 40
        // / 60 = 2/3, the top is 0, and the height is 40 / 40 = 1.
        assertEquals(0f, Float.parseFloat(parts[2]), 0.02f);
        assertEquals(2f / 3f, Float.parseFloat(parts[3]), 0.02f);
        assertEquals(1f, Float.parseFloat(parts[4]), 0.02f);

        // The whole encoded string is passed in. 2/3 of 60 gives 40 and 1 of 40 gives 40; the 1 px
        // tolerance allows for rounding.
        Bitmap cropped = BitmapLoader.loadCroppedBitmap(result.getStringExtra("imagePath"), activity);
        assertEquals(40, cropped.getWidth(), 1);
        assertEquals(40, cropped.getHeight(), 1);
    }

    @Test
    public void closeReturnsNoResult() {
        Ulicropinf activity = open(photo.getPath());

        tapWord(activity, R.id.cropscreen_close_word);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // No result was set, so the shadow reports the default cancelled code and no intent.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void pathThatIsNotAPictureClosesScreen() throws Exception {
        File text = new File(photo.getParentFile(), "notes.txt");
        Files.write(text.toPath(), "not a picture".getBytes("UTF-8"));
        // As on a device, a file that is not an image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        // The activity is expected to finish itself and leave its bitmap null.
        Ulicropinf activity = open(text.getPath());

        assertTrue(activity.isFinishing());
        assertNull(activity.bitmap);
    }
}

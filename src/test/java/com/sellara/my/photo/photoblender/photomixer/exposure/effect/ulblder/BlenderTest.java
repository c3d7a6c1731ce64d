/*
 * Runs the blender screen Unblner under Robolectric, entered from the main screen Scremin. The
 * photo is served as PNG bytes through a content URI and the background is written as a file to
 * the cache. The photo goes through the picker result and the real crop screen Ulicropinf and
 * back. The background arrives through AppState.chosenBackgroundPath, which the blender picks up
 * when it resumes. The tests then tap the blend-mode and overlay lists and check the shown bitmaps
 * and the GPUImage filter. They also cover the clear, next, back and rate flows, a photo that
 * fails to load, and BitmapLoader reading a URI that names no file. Background work is awaited by
 * polling the latest ProgressDialog until it closes.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.Scremin;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery.Ultisekbagdournsd;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.Stikactivys;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * The blender, opened from the main screen, on a 60 x 40 photo and a 48 x 48 background made here.
 */
@RunWith(RobolectricTestRunner.class)
public class BlenderTest {
    /**
     * Both colours are opaque and fill their bitmaps, so a pixel read anywhere in the photo or the
     * background can be matched exactly.
     */
    private static final int PHOTO = 0xFFCC3333;
    private static final int BACKGROUND = 0xFF3366CC;

    private Context context;
    private byte[] photoPng;
    private File background;
    /**
     * Kept so chooseBackground can pause and resume the blender it created.
     */
    private ActivityController<Unblner> controller;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Cleared so that a path set by an earlier test is not picked up when the blender resumes.
        AppState.chosenBackgroundPath = null;
        // GPUImage needs a device that reports OpenGL ES 2.
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);

        // The photo is kept as bytes to serve through the content resolver. The background is a
        // real file, since the gallery hands back a path.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(60, 40, PHOTO).compress(Bitmap.CompressFormat.PNG, 100, png);
        photoPng = png.toByteArray();
        background = new File(context.getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(background)) {
            solid(48, 48, BACKGROUND).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void idle() {
        // Unlike the text editor test, this runs only what is already due on the main looper and
        // does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the last progress dialog, and any it led to, has closed. */
    private static void waitForWork() throws InterruptedException {
        // Runs at most 1000 rounds with a 10 ms real sleep each, about 10 s. It returns as soon as
        // the latest dialog is not a showing ProgressDialog, which includes having no dialog at
        // all. A progress dialog opened by the finished work becomes the latest and is waited for
        // in turn.
        for (int i = 0; i < 1000; i++) {
            idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (!(latest instanceof ProgressDialog) || !latest.isShowing()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the work did not finish");
    }

    /** From the app's main screen into the blender. */
    private Unblner openBlender() {
        // Starts where a user does and reuses the intent started by the main screen's blender
        // button, so the blender gets the same extras.
        Scremin main = Robolectric.buildActivity(Scremin.class).setup().get();
        main.findViewById(R.id.mainblender).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Stored in the field for the pause and resume in chooseBackground.
        controller = Robolectric.buildActivity(Unblner.class, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Picks the photo as the device's picture chooser hands it (a content URI), crops it on the
     * real crop screen with its square frame, and hands the crop back.
     */
    private String choosePhoto(Unblner blender) throws Exception {
        ShadowActivity.IntentForResult crop = pickPhoto(blender);
        Ulicropinf cropper = Robolectric.buildActivity(Ulicropinf.class, crop.intent).setup().get();
        // Clicking the crop button makes the crop screen set its result, which is handed straight
        // back to the blender.
        cropper.findViewById(R.id.cropimgbuttonsviews).performClick();
        shadowOf(blender).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitForWork();
        // This is the path of the copy the blender made for the crop. The first test checks that
        // it is in the cache and removed after loading.
        return crop.intent.getStringExtra("imagePath");
    }

    /** Picks the photo and returns the blender's request to the crop screen. */
    private ShadowActivity.IntentForResult pickPhoto(Unblner blender) {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves the PNG bytes for this URI, as a picker's provider would.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photoPng));
        blender.findViewById(R.id.blnphoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(blender).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker answers with the URI as the intent data, and the blender reacts by starting
        // the crop screen.
        shadowOf(blender).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        ShadowActivity.IntentForResult crop = shadowOf(blender).getNextStartedActivityForResult();
        assertEquals(Ulicropinf.class.getName(), crop.intent.getComponent().getClassName());
        return crop;
    }

    /** Opens the gallery and comes back as it does: the chosen path in AppState.chosenBackgroundPath. */
    private void chooseBackground(Unblner blender) throws Exception {
        // The gallery is started without a result request, so its choice is passed back through
        // AppState instead.
        blender.findViewById(R.id.blnbackground).performClick();
        Intent gallery = shadowOf(blender).getNextStartedActivity();
        assertEquals(Ultisekbagdournsd.class.getName(), gallery.getComponent().getClassName());
        AppState.chosenBackgroundPath = background.getPath();
        // Pausing and resuming runs the blender's resume path as returning from the gallery would.
        // The test relies on it reading the chosen path and loading the background there.
        controller.pause().resume();
        waitForWork();
    }

    private Unblner blenderWithPhotoAndBackground() throws Exception {
        Unblner blender = openBlender();
        choosePhoto(blender);
        chooseBackground(blender);
        return blender;
    }

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns null when nothing is shown or the drawable is not a BitmapDrawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Opens the list's panel and taps the row at position. */
    private static void tapRow(Unblner blender, int panelButton, int listId, int position) throws Exception {
        blender.findViewById(panelButton).performClick();
        RecyclerView list = blender.findViewById(listId);
        idle();
        // Scrolling to the row and idling first makes sure it has a bound view holder. A row off
        // screen would have none.
        list.scrollToPosition(position);
        idle();
        // The tap goes to the row's image view R.id.imgviitemviews, not to the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgviitemviews).performClick();
        waitForWork();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // Reads the message text from the platform's android.R.id.message view inside the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void backgroundAndCroppedPhotoShowPhotoAndFillTheLists() throws Exception {
        Unblner blender = openBlender();
        String copy = choosePhoto(blender);

        // The photo, cropped to its square middle, fills the square canvas.
        Bitmap photo = shown(blender.imageView);
        assertSame(blender.secondBitmap, photo);
        // imageSize is the side of the square canvas. The shown photo's longer side matches it
        // within 1 px, and its two sides are within 10 px of each other.
        assertEquals(blender.imageSize, Math.max(photo.getWidth(), photo.getHeight()), 1);
        assertEquals(photo.getWidth(), photo.getHeight(), 10);
        // The middle pixel still has the photo's colour, so the right picture was loaded and
        // cropped.
        assertEquals(PHOTO, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        // The chooser's picture was copied for the crop; the copy is gone once loaded.
        assertTrue(copy.startsWith(context.getCacheDir().getPath()));
        assertFalse(new File(copy).exists());

        chooseBackground(blender);
        // croppedBitmap holds the background, and its corner has the background colour.
        assertEquals(BACKGROUND, blender.croppedBitmap.getPixel(0, 0));
        // firstBitmap is the background sized to the photo's width.
        assertEquals(photo.getWidth(), blender.firstBitmap.getWidth());
        // The blend-mode previews get the background and the photo.
        assertEquals(BACKGROUND, ((Bitmap) ReflectionHelpers.getField(blender.blender, "sourceBitmap")).getPixel(50, 50));
        assertEquals(PHOTO, ((Bitmap) ReflectionHelpers.getField(blender.blender, "blendBitmap")).getPixel(50, 50));

        blender.findViewById(R.id.blnblend).performClick();
        RecyclerView blendList = blender.findViewById(R.id.blnblendlist);
        // One row for each entry in FileBytesReader.blendModeNames.
        assertEquals(FileBytesReader.blendModeNames.length, blendList.getAdapter().getItemCount());
        blender.findViewById(R.id.blnoverlay).performClick();
        RecyclerView overlayList = blender.findViewById(R.id.blnoverlaylist);
        assertEquals(50, overlayList.getAdapter().getItemCount());
    }

    @Test
    public void blendModeGoesToItsGpuImageFilterAndNormalShowsPlainPhoto() throws Exception {
        Unblner blender = blenderWithPhotoAndBackground();

        // Position 8 is "Multiply".
        tapRow(blender, R.id.blnblend, R.id.blnblendlist, 8);
        assertEquals("Multiply", blender.blendMode);
        // mFilter and mCurrentBitmap are GPUImage's private fields. The photo is the filter's
        // second input, and the background is the image being filtered.
        Object filter = ReflectionHelpers.getField(blender.gpuImage, "mFilter");
        assertTrue(filter instanceof GPUImageMultiplyBlendFilter);
        assertSame(blender.secondBitmap, ((GPUImageTwoInputFilter) filter).getBitmap());
        assertSame(blender.firstBitmap, ReflectionHelpers.getField(blender.gpuImage, "mCurrentBitmap"));
        // Without OpenGL ES the library cannot render, so the unblended photo stays.
        assertSame(blender.secondBitmap, shown(blender.imageView));

        // Clearing the view first proves that the tap on row 0 sets the photo again.
        blender.imageView.setImageBitmap(null);
        tapRow(blender, R.id.blnblend, R.id.blnblendlist, 0);
        // Row 0 leaves blendMode empty and shows the plain photo with no filter.
        assertEquals("", blender.blendMode);
        assertSame(blender.secondBitmap, shown(blender.imageView));
    }

    @Test
    public void overlayLiesOverCanvasAndClearingRemovesIt() throws Exception {
        Unblner blender = blenderWithPhotoAndBackground();

        tapRow(blender, R.id.blnoverlay, R.id.blnoverlaylist, 2);
        // Row 2 selects the overlay named blnder_mixer3.
        assertEquals("blnder_mixer3", blender.selectedOverlay);
        Bitmap overlay = shown((ImageView) blender.findViewById(R.id.blnoverlayview));
        assertSame(blender.overlayBitmap, overlay);
        // The overlay is scaled to the canvas width, within 1 px.
        assertEquals(blender.canvasWidth, overlay.getWidth(), 1);
        // A pixel near the corner is not fully opaque, so the canvas shows through the overlay.
        assertTrue(Color.alpha(overlay.getPixel(1, 1)) < 255);

        // A nonzero count set beforehand shows that the clear resets AppState.actionCount to 0.
        AppState.actionCount = 3;
        blender.findViewById(R.id.blnclear).performClick();
        // The clear asks first, and the positive button confirms it.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(shown((ImageView) blender.findViewById(R.id.blnoverlayview)));
        assertEquals("", blender.selectedOverlay);
        assertEquals(0, AppState.actionCount);
    }

    @Test
    public void nextSnapshotsCanvasAndOpensEditor() throws Exception {
        Unblner blender = blenderWithPhotoAndBackground();
        // Reset so the assertions below can pass only if the click sets these values.
        Unblner.resultBitmap = null;
        AppState.snapshotState = 0;

        blender.findViewById(R.id.blnnext).performClick();
        // The stand-in interstitial opens and closes on the main looper.
        idle();
        // After the idle, waitForWork waits for the capture's progress dialog to close.
        waitForWork();

        assertNotNull(Unblner.resultBitmap);
        // The snapshot is as wide as the canvas container, and its middle shows the photo because
        // no blend mode was chosen.
        assertEquals(blender.imageContainer.getWidth(), Unblner.resultBitmap.getWidth());
        assertEquals(PHOTO, Unblner.resultBitmap.getPixel(Unblner.resultBitmap.getWidth() / 2,
                Unblner.resultBitmap.getHeight() / 2));
        assertEquals(2, AppState.snapshotState);
        Intent editor = shadowOf(blender).getNextStartedActivity();
        assertEquals(Stikactivys.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void backAsksYesLeavesNoStays() {
        Unblner blender = openBlender();

        // The system back and the on-screen back button lead to the same exit question.
        blender.onBackPressed();
        AlertDialog dialog = latestAlert();
        assertEquals(context.getString(R.string.blender_exit), message(dialog));
        // The negative button closes only the dialog and keeps the blender open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(blender.isFinishing());

        blender.findViewById(R.id.blnback).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(blender.isFinishing());
    }

    @Test
    public void rateOpensStoreWithNetworkAndToastsWithout() {
        Unblner blender = openBlender();

        // Robolectric reports a connected network by default, so this first tap on rate-now opens
        // the store.
        blender.findViewById(R.id.blnrate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.blnratenow).performClick();
        // The rate dialog is dismissed when the store is opened.
        assertFalse(rate.isShowing());
        Intent store = shadowOf(blender).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same tap starts nothing and shows a toast instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        blender.findViewById(R.id.blnrate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.blnratenow).performClick();
        assertNull(shadowOf(blender).getNextStartedActivity());
        assertEquals("Please Connect Internet....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoThatCannotBeLoadedIsReportedAndScreenStaysUsable() throws Exception {
        Unblner blender = openBlender();

        // The photo's file is gone by the time the crop comes back.
        ShadowActivity.IntentForResult crop = pickPhoto(blender);
        String path = crop.intent.getStringExtra("imagePath");
        assertTrue(new File(path).delete());
        // A hand-made crop result that names the deleted file, so loading it must fail.
        shadowOf(blender).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("imagePath", path + ":0.0:0.0:1.0:1.0").putExtra("isDeleted", true));
        waitForWork();
        AlertDialog dialog = latestAlert();
        // The failure is reported in an alert, and the screen stays open.
        assertEquals(context.getString(R.string.blender_picture_failed), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(blender.isFinishing());

        // A normal pick and crop afterwards still works and shows the photo.
        choosePhoto(blender);
        assertSame(blender.secondBitmap, shown(blender.imageView));
    }

    @Test
    public void backgroundAsksForThePhotoFirst() {
        Unblner blender = openBlender();

        // With no photo chosen yet, the gallery is not started.
        blender.findViewById(R.id.blnbackground).performClick();

        assertNull(shadowOf(blender).getNextStartedActivity());
        assertEquals(context.getString(R.string.blender_photo_first), ShadowToast.getTextOfLatestToast());
    }

    /**
     * NATIVE graphics mode decodes images for real instead of using Robolectric's default bitmap
     * shadows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoWhoseUriNamesNoFileIsReadFromTheUriAtMostMaxSize() throws Exception {
        Uri uri = Uri.parse("content://photos/8");
        // The provider's row names no file.
        shadowOf(context.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return null; }
            @Override public void close() { }
        });

        // 30 is the largest size allowed, and the loaded bitmap's longer side comes out at exactly
        // 30.
        Bitmap loaded = BitmapLoader.loadScaledBitmap(uri, context, 30);

        // The host decodes a content URI to a picture of its own, so only the size is checked.
        assertEquals(30, Math.max(loaded.getWidth(), loaded.getHeight()));
    }
}

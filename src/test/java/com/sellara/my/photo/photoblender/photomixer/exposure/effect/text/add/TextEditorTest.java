/*
 * Drives the text editor Pictexts under Robolectric and checks its behaviour. It is opened
 * directly with the extras from editorExtras, or started from the Stikactivys editor. The tests
 * check how the sent style is restored, how the font, colour, shadow, size and background controls
 * change the text area, and what a save, a blank text and the back button return. Helpers open the
 * activity, find a RecyclerView by its adapter, tap its rows with touch events and run the main
 * looper 50 ms at a time after each action. A save hands its snapshot back through the static
 * Stikactivys.snapshotBitmap and its style through the result intent's extras.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.view.StickerView;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.Stikactivys;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.Unblner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

/**
 * The text editor (Pictexts) as the editor opens it: restoring the style, styling the text area,
 * clearing the background, saving, refusing an empty text and going back.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {

    /**
     * These are the colours sent in editorExtras, and saveCapturesTheTextAreaAndReturnsTheStyle
     * expects them back unchanged after a save.
     */
    private static final int TEXT_COLOR = Color.parseColor("#ff7200");
    private static final int SHADOW_COLOR = Color.parseColor("#093238");

    /**
     * Each test starts with no snapshot left from an earlier one. blankTextShowsTheToastAndStays
     * asserts that Stikactivys.snapshotBitmap is still null, and the first test compares the
     * sticker with whatever the save leaves there.
     */
    @Before
    public void clearSnapshots() {
        Stikactivys.snapshotBitmap = null;
        Unblner.resultBitmap = null;
    }

    /** The extras Stikactivys.openTextEditor sends, with a pattern background as the last style. */
    static Bundle editorExtras() {
        // Text opacity is a per-hundred value and background opacity is on 0 to 255. tAlpha 60
        // becomes a view alpha of 0.6, and bgAlpha 200 becomes 200 / 255, about 0.78, as
        // opensWithTheStyleTheEditorSent checks.
        Bundle data = new Bundle();
        data.putFloat("X", 10);
        data.putFloat("Y", 20);
        data.putInt("wi", 23);
        data.putInt("he", 23);
        data.putString("text", "");
        data.putString("fontName", "fnttxts03.ttf");
        data.putInt("tColor", TEXT_COLOR);
        data.putInt("tAlpha", 60);
        data.putInt("shadowColor", SHADOW_COLOR);
        // Restored as a shadow radius of 7 on the text.
        data.putInt("shadowProg", 7);
        // The pattern name goes with bgColor 0. That is the same pair the editor holds after a
        // pattern row is tapped in backgroundColourPatternAndOpacityChangeTheArea.
        data.putString("bgDrawable", "btxt0");
        data.putInt("bgColor", 0);
        data.putInt("bgAlpha", 200);
        data.putFloat("rotation", 0);
        data.putString("view", "tattoo");
        return data;
    }

    static void idle() {
        // Advances the paused main looper by 50 ms of simulated time and runs whatever falls due,
        // so posted and delayed UI work settles after each action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static Pictexts open(Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible, so the
        // views exist and are laid out before the idle.
        Pictexts activity = Robolectric.buildActivity(Pictexts.class, intent).setup().get();
        idle();
        return activity;
    }

    static Pictexts open() {
        return open(new Intent().putExtras(editorExtras()));
    }

    /** The list whose adapter matches (the adapters give each list the id of its last row type). */
    static RecyclerView listOf(View view, Predicate<Object> adapter) {
        // Searches depth first from view. The first RecyclerView, in child order, whose adapter
        // passes the test is returned, and null comes back when none does.
        if (view instanceof RecyclerView && adapter.test(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row of a list the way a finger does, so the list's RecyclerTapListener reports it. */
    static void tapRow(Pictexts activity, Predicate<Object> adapter, int position) {
        // Searches the whole window, so the list must already be in the hierarchy. A missing list,
        // or a row with no bound view holder, ends in a NullPointerException.
        RecyclerView list = listOf(activity.getWindow().getDecorView(), adapter);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the list, which is the frame the list's
        // dispatchTouchEvent works in, so the tap lands in the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 20 ms apart, which the list's touch listener receives
        // as it would a finger's tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static int colorAt(int position) {
        // Parses the hex string at position in EditorResources.colorHexes. The tests below show
        // that tapping row 4 of a colour list gives colorAt(4).
        return Color.parseColor(com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry.EditorResources.colorHexes[position]);
    }

    /** Saves and waits for the capture thread and the dialog's dismissal. */
    static void saveAndWait(Pictexts activity) throws InterruptedException {
        click(activity, R.id.savetextview);
        // Polls for up to 250 rounds, each a 20 ms real sleep plus 50 ms of looper time, while the
        // capture thread works. It stops early once the activity finishes and does not fail if it
        // never does.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void editorAddsTheCapturedTextAsStickerAndSendsTheStyleAgain() throws InterruptedException {
        // Started as the blender starts it, with the blender's picture.
        Unblner.resultBitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // The editor takes Unblner.resultBitmap, set just above, as its picture.
        Stikactivys editor = Robolectric.buildActivity(Stikactivys.class).setup().get();
        // Waits up to about 5 s for the editor's latest dialog to close before touching its
        // buttons.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        click(editor, R.id.relText);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(908, request.requestCode);
        assertEquals(Pictexts.class.getName(), request.intent.getComponent().getClassName());

        Pictexts activity = open(request.intent);
        // With no earlier text, the editor sends fnttxts02.otf, not the fnttxts03.ttf of
        // editorExtras.
        assertEquals("fnttxts02.otf", activity.fontName);
        activity.textInput.setText("Hi");
        click(activity, R.id.voloviews);
        // Row 4 of the text colour list, so colorAt(4) is the colour expected back.
        tapRow(activity, a -> a == activity.textColorAdapter, 4);
        saveAndWait(activity);

        FrameLayout frame = editor.findViewById(R.id.frm_main_editor);
        int before = frame.getChildCount();
        // Hands the text editor's result code and intent to the main editor as if it had just
        // returned, which adds the sticker.
        shadowOf(editor).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
        // Exactly one new child, placed after the existing ones, is the sticker.
        assertEquals(before + 1, frame.getChildCount());
        StickerView sticker = (StickerView) frame.getChildAt(before);
        // The sticker holds the very bitmap object the save stored in the static field.
        assertSame(Stikactivys.snapshotBitmap, sticker.getComponentInfo().getBitmap());
        assertTrue(sticker.getBorderVisibility());

        // The next text starts from the returned style.
        click(editor, R.id.relText);
        Intent again = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(colorAt(4), again.getIntExtra("tColor", 0));
        assertEquals("fnttxts02.otf", again.getStringExtra("fontName"));
        // Reopening the text editor with that intent restores colour 4 on the text.
        assertEquals(open(again).textInput.getCurrentTextColor(), colorAt(4));
    }

    @Test
    public void opensWithTheStyleTheEditorSent() {
        Pictexts activity = open();

        // Each value comes from editorExtras, including the opacity: 60 / 100 = 0.6.
        assertEquals(TEXT_COLOR, activity.textInput.getCurrentTextColor());
        assertEquals(SHADOW_COLOR, activity.textInput.getShadowColor());
        assertEquals(7f, activity.textInput.getShadowRadius(), 0.01f);
        assertEquals(0.6f, activity.textInput.getAlpha(), 0.01f);
        assertEquals("fnttxts03.ttf", activity.fontName);
        // The adapters mark the sent font and colours as selected. fnttxts03.ttf is cell 1 of the
        // font grid, as clicking that cell in typingFontColourAndShadowChangeTheText shows.
        assertEquals(1, activity.fontAdapter.selectedPosition);
        assertEquals(5, activity.textColorAdapter.selectedPosition);
        assertEquals(3, activity.shadowColorAdapter.selectedPosition);
        // The pattern is tiled over the text area at the sent opacity.
        assertEquals(View.VISIBLE, activity.backgroundImage.getVisibility());
        assertTrue(activity.backgroundImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(200 / 255f, activity.backgroundImage.getAlpha(), 0.01f);
        // The start tab (font) is open.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vwstyerls).getVisibility());
        assertEquals(View.VISIBLE, activity.hintText.getVisibility());
    }

    @Test
    public void typingFontColourAndShadowChangeTheText() {
        // An empty intent opens with the editor's defaults, so the shadow radius below starts from
        // its default value.
        Pictexts activity = open(new Intent());
        activity.textInput.setText("Hello");
        assertEquals(View.GONE, activity.hintText.getVisibility());

        // Font: the second cell of the grid.
        Typeface before = activity.textInput.getTypeface();
        GridView grid = activity.findViewById(R.id.grvirestle);
        // performItemClick calls the grid's item click listener directly with position 1 and id 1,
        // without a touch.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("fnttxts03.ttf", activity.fontName);
        assertNotEquals(before, activity.textInput.getTypeface());
        // Changing the font keeps the typed text.
        assertEquals("Hello", activity.textInput.getText().toString());

        // Text colour and opacity on the colour tab.
        click(activity, R.id.voloviews);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vielcipiekrs).getVisibility());
        tapRow(activity, a -> a == activity.textColorAdapter, 4);
        assertEquals(colorAt(4), activity.textInput.getCurrentTextColor());
        ((SeekBar) activity.findViewById(R.id.sekbarcontrors)).setProgress(40);
        // Progress 40 gives an alpha of 0.4, the same per-hundred scale as tAlpha.
        assertEquals(0.4f, activity.textInput.getAlpha(), 0.01f);

        // Shadow colour and size on the shadow tab; + and - move the size by 2.
        click(activity, R.id.shadoviews);
        tapRow(activity, a -> a == activity.shadowColorAdapter, 6);
        assertEquals(colorAt(6), activity.textInput.getShadowColor());
        // Each press moves the radius by 2. From the default 5, + gives 7, and two presses of -
        // then give 7 - 2 - 2 = 3.
        click(activity, R.id.sizpluigmubtos);
        assertEquals(7f, activity.textInput.getShadowRadius(), 0.01f);
        click(activity, R.id.siminerimgbuttons);
        click(activity, R.id.siminerimgbuttons);
        assertEquals(3f, activity.textInput.getShadowRadius(), 0.01f);

        // Text size bar on the font tab.
        click(activity, R.id.vmfotnsts);
        ((SeekBar) activity.findViewById(R.id.sizseekabrs)).setProgress(30);
        // The progress is taken as sp. 30 times scaledDensity is the pixel size getTextSize
        // reports, within half a pixel.
        assertEquals(30f * activity.getResources().getDisplayMetrics().scaledDensity,
                activity.textInput.getTextSize(), 0.5f);
    }

    @Test
    public void backgroundColourPatternAndOpacityChangeTheArea() {
        Pictexts activity = open(new Intent());
        click(activity, R.id.vwbagvorunds);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vieextvies).getVisibility());

        // Clearing first leaves opacity 0; picking a colour raises it to 100 so the colour shows.
        click(activity, R.id.imcolros);
        tapRow(activity, a -> a == activity.bgColorAdapter, 6);
        assertEquals(View.VISIBLE, activity.backgroundImage.getVisibility());
        // A colour is set as the image view's background drawable, while a pattern becomes its
        // image.
        assertEquals(colorAt(6), ((ColorDrawable) activity.backgroundImage.getBackground()).getColor());
        assertEquals(100 / 255f, activity.backgroundImage.getAlpha(), 0.01f);

        // Taps row 0 of whichever list has a ShapeAdapter, which is the pattern btxt0.
        tapRow(activity, a -> a instanceof ShapeAdapter, 0);
        assertEquals("btxt0", activity.bgDrawable);
        // Picking a pattern resets bgColor to 0.
        assertEquals(0, activity.bgColor);
        assertTrue(activity.backgroundImage.getDrawable() instanceof BitmapDrawable);

        ((SeekBar) activity.findViewById(R.id.sekabropiocitys)).setProgress(128);
        // Background progress is on 0 to 255, so 128 gives an alpha of about 0.5.
        assertEquals(128 / 255f, activity.backgroundImage.getAlpha(), 0.01f);
    }

    @Test
    public void backgroundPickerAppliesThePickedColour() {
        Pictexts activity = open(new Intent());
        click(activity, R.id.colimgview);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirms the picker without moving it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Started from "no colour" (0), the picker hands back opaque black.
        assertEquals(Color.BLACK, activity.bgColor);
        assertEquals(View.VISIBLE, activity.backgroundImage.getVisibility());
        // -1 means no row of the colour list is marked, since the colour came from the picker.
        assertEquals(-1, activity.bgColorAdapter.selectedPosition);
    }

    @Test
    public void clearBackgroundRemovesIt() throws InterruptedException {
        Pictexts activity = open();
        activity.textInput.setText("Hi");
        click(activity, R.id.vwbagvorunds);
        click(activity, R.id.imcolros);
        // Clearing hides the background and sets its opacity bar to 0.
        assertEquals(View.GONE, activity.backgroundImage.getVisibility());
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.sekabropiocitys)).getProgress());

        saveAndWait(activity);
        Bundle style = shadowOf(activity).getResultIntent().getExtras();
        // A cleared background comes back as the string "0", with colour 0 and opacity 0.
        assertEquals("0", style.getString("bgDrawable"));
        assertEquals(0, style.getInt("bgColor"));
        assertEquals(0, style.getInt("bgAlpha"));
    }

    @Test
    public void saveCapturesTheTextAreaAndReturnsTheStyle() throws InterruptedException {
        Pictexts activity = open();
        // The outer spaces and the line break test how the returned text is cleaned. It comes back
        // trimmed, with the break turned into a space.
        activity.textInput.setText(" Hello\nworld ");
        saveAndWait(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(Stikactivys.snapshotBitmap);
        // The snapshot is as wide as the text area layout, so it was taken from that view.
        assertEquals(activity.editNameLayout.getWidth(), Stikactivys.snapshotBitmap.getWidth());
        Bundle style = shadowOf(activity).getResultIntent().getExtras();
        assertEquals("Hello world", style.getString("text"));
        assertEquals("fnttxts03.ttf", style.getString("fontName"));
        assertEquals(TEXT_COLOR, style.getInt("tColor"));
        assertEquals(60, style.getInt("tAlpha"));
        assertEquals(SHADOW_COLOR, style.getInt("shadowColor"));
        assertEquals(7, style.getInt("shadowProg"));
        assertEquals("btxt0", style.getString("bgDrawable"));
        assertEquals(200, style.getInt("bgAlpha"));
    }

    @Test
    public void blankTextShowsTheToastAndStays() {
        Pictexts activity = open();
        // Only spaces and a line break, so the text is blank once trimmed.
        activity.textInput.setText("  \n ");
        click(activity, R.id.savetextview);
        // The save is refused with this toast. The activity stays open, the input stays enabled
        // and no snapshot is made.
        assertEquals(activity.getString(R.string.smtext_string_nm), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(activity.textInput.isEnabled());
        assertNull(Stikactivys.snapshotBitmap);
    }

    @Test
    public void backLeavesWithoutResult() {
        Pictexts activity = open();
        activity.textInput.setText("Hi");
        // Back sets no result, so the caller sees RESULT_CANCELED and a null intent.
        click(activity, R.id.backtexviews);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}

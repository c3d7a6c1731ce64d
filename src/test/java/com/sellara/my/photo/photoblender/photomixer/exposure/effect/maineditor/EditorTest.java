/*
 * Drives the sticker editor under Robolectric with native graphics, so bitmaps, drawing and pixel
 * reads run for real. start() puts a red 200x150 snapshot in the blender's static result field and
 * sets the snapshot state. It then builds the editor and waits until its wait dialog closes.
 * pick() opens the item picker, taps the first cell of a pager page and returns the newest child
 * of the editor frame. Tests then touch, click and set seekbars, idling the main looper for set
 * times after each action. They check the stickers' getters, their rendered pixels and the dialogs
 * shown.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlalor.view.StickerView;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.Unblner;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The sticker editor as the blender opens it: on the blender's snapshot, with stickers picked from
 * both pagers and edited through the editor's own controls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Set by start() and read by click and pick, so each test calls start() before anything else.
     */
    private Stikactivys editor;

    /** Starts the editor the way the blender's DismissStartEditorListener does. */
    private Stikactivys start() throws InterruptedException {
        // A 200x150 red bitmap has a known aspect ratio and colour, so its fitted size and centre
        // pixel can be predicted.
        Bitmap snapshot = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        snapshot.eraseColor(Color.RED);
        Unblner.resultBitmap = snapshot;
        // Both statics are set before building, because setup() creates the activity immediately.
        AppState.snapshotState = 2;
        editor = Robolectric.buildActivity(Stikactivys.class,
                new Intent(RuntimeEnvironment.getApplication(), Stikactivys.class)).setup().get();
        // ProgressRunnable fits the snapshot on its own thread, then the wait dialog closes.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            // Each pass sleeps real time so the worker thread can finish, then runs 10 ms of
            // looper time for its posted result. 200 passes bound the wait to about two seconds.
            Thread.sleep(10);
            idle(10);
        }
        // A final 100 ms lets the dismissal and any work posted after it settle.
        idle(100);
        return editor;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds a single-pointer event at view-local coordinates and dispatches it to the view. The
     * event is recycled afterwards, and the result says whether the view consumed it.
     */
    private static boolean touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        boolean handled = v.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }

    /**
     * Down at (100,100), a single move by (dx,dy), then up at the end point.
     */
    private static void drag(View v, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        touch(v, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        touch(v, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // 300 ms of looper time lets delayed work posted by the click run.
        idle(300);
    }

    /** Opens the picker and taps the first sticker of the top (categories) or bottom pager. */
    private StickerView pick(boolean topPager) {
        // Picking closes the picker, so it is reopened before every pick.
        click(R.id.relviitems);
        // getExistingFragment returns only a page the pager has already created, so the picker
        // must be open and laid out first.
        android.app.Fragment page = topPager ? editor.categoryPagerAdapter.getExistingFragment(0)
                : editor.rainbowPagerAdapter.getExistingFragment(0);
        GridView grid = page.getView().findViewById(R.id.griviewonersv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle(300);
        // New stickers are appended, so the frame's last child is the one just added.
        return (StickerView) editor.editorFrame.getChildAt(editor.editorFrame.getChildCount() - 1);
    }

    private StickerView sticker(int index) {
        return (StickerView) editor.editorFrame.getChildAt(index);
    }

    @Test
    public void opensShowingTheBlendedPicture() throws Exception {
        start();
        Bitmap shown = ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap();
        // 200x150 fitted to the 320 px wide screen, and the editor area takes that size.
        assertEquals(320, shown.getWidth());
        // 320 / 200 = 1.6 and 150 × 1.6 = 240, so the aspect ratio is kept and the centre
        // (160,120) is still red.
        assertEquals(240, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(160, 120));
        assertEquals(240, editor.subEditorLayout.getHeight());
    }

    @Test
    public void stickerFromEachPagerIsAddedSelectedWithItsControls() throws Exception {
        start();
        StickerView first = pick(false);
        // Picking closes the picker and selects the new sticker, showing its border and the
        // opacity bar.
        assertEquals(View.GONE, editor.allItemsLayout.getVisibility());
        assertEquals("sticker_ahmedabadi001", first.getResId());
        assertTrue(first.getBorderVisibility());
        assertEquals(View.VISIBLE, editor.seekbarLayout.getVisibility());

        // Only one sticker has a border at a time: adding the second hides the first's.
        StickerView second = pick(true);
        assertEquals(2, editor.editorFrame.getChildCount());
        assertTrue(second.getBorderVisibility());
        assertFalse(first.getBorderVisibility());
        // The last category tab shows its page, which lists stickers like the first three.
        click(R.id.relviitems);
        ((ViewGroup) editor.topTabs.getChildAt(0)).getChildAt(9).performClick();
        idle(300);
        // Tab index 9 is the tenth child of the tab strip, and its page's grid reports 173
        // stickers.
        GridView last = editor.categoryPagerAdapter.getExistingFragment(9).getView().findViewById(R.id.griviewonersv);
        assertEquals(173, last.getCount());
    }

    @Test
    public void dragAndNudgeButtonsMoveTheSticker() throws Exception {
        start();
        StickerView s = pick(false);
        float x = s.getX(), y = s.getY();
        drag(s, 30, 10);
        // The sticker moves by exactly the finger's delta.
        assertEquals(x + 30, s.getX(), 0.01);
        assertEquals(y + 10, s.getY(), 0.01);

        // One step at the press, then repeats after 200 ms and every 25 ms until release.
        View right = editor.findViewById(R.id.positionRightIB);
        touch(right, MotionEvent.ACTION_DOWN, 5, 5);
        // The press alone steps one pixel right.
        assertEquals(x + 31, s.getX(), 0.01);
        // 200 ms reaches the repeat start, and 50 ms more allows two 25 ms repeats, so x + 33 at
        // least by release.
        idle(200);
        idle(50);
        touch(right, MotionEvent.ACTION_UP, 5, 5);
        float held = s.getX();
        assertTrue(held >= x + 33);
        idle(500);
        // 500 ms more after release moves nothing, so the repeat stops on ACTION_UP.
        assertEquals(held, s.getX(), 0.01);
        touch(editor.findViewById(R.id.positionUPIB), MotionEvent.ACTION_DOWN, 5, 5);
        touch(editor.findViewById(R.id.positionUPIB), MotionEvent.ACTION_UP, 5, 5);
        // A quick press and release steps exactly one pixel up, with no repeat.
        assertEquals(y + 9, s.getY(), 0.01);
    }

    @Test
    public void cornerHandlesTurnSizeDuplicateAndDelete() throws Exception {
        start();
        StickerView s = pick(false);
        // Children after border and image: copy, rotate, delete, scale (StickerView.init order).
        View copy = s.getChildAt(2), rotate = s.getChildAt(3), delete = s.getChildAt(4), scale = s.getChildAt(5);
        // The rotate handle gets screen-style points around the sticker's visible centre: 100 px
        // right of it, then 70 px right and 70 px down. That is an angle of 45°, and the check
        // maps rotation into -180..180, e.g. 405 gives (945 % 360) - 180 = 45.
        android.graphics.Rect r = new android.graphics.Rect();
        s.getGlobalVisibleRect(r);
        touch(rotate, MotionEvent.ACTION_DOWN, r.exactCenterX() + 100, r.exactCenterY());
        touch(rotate, MotionEvent.ACTION_MOVE, r.exactCenterX() + 70, r.exactCenterY() + 70);
        touch(rotate, MotionEvent.ACTION_UP, r.exactCenterX() + 70, r.exactCenterY() + 70);
        // The finger turns an eighth clockwise, from right of the centre to below right.
        assertEquals(45, ((s.getRotation() + 540) % 360) - 180, 1);

        // Dragging the scale handle 30 px down and right grows the sticker past 1.2.
        touch(scale, MotionEvent.ACTION_DOWN, 10, 10);
        touch(scale, MotionEvent.ACTION_MOVE, 40, 40);
        assertTrue(s.getScaleX() > 1.2f);

        // The copy is appended and becomes selected, taking the border from the original.
        copy.performClick();
        assertEquals(2, editor.editorFrame.getChildCount());
        StickerView dup = sticker(1);
        assertEquals(s.getResId(), dup.getResId());
        assertTrue(dup.getBorderVisibility());
        assertFalse(s.getBorderVisibility());

        // Deleting the original through its handle leaves the copy alone at index 0.
        delete.performClick();
        assertEquals(1, editor.editorFrame.getChildCount());
        assertSame(dup, sticker(0));
    }

    @Test
    public void opacityHuePaletteAndColourDialogChangeOnlyTheSelectedSticker() throws Exception {
        start();
        StickerView other = pick(false);
        StickerView selected = pick(false);
        ((SeekBar) editor.findViewById(R.id.opacitySeekbar)).setProgress(90);
        ((SeekBar) editor.findViewById(R.id.seekBarColor)).setProgress(120);
        // Both seekbars change only the selected sticker; the other keeps its starting 255 opacity
        // and hue progress 1.
        assertEquals(90, selected.getAlphaProg());
        assertEquals(120, selected.getHueProg());
        assertEquals(255, other.getAlphaProg());
        assertEquals(1, other.getHueProg());

        click(R.id.relItemColor);
        View palette = editor.findViewById(R.id.colorPalletsView);
        // 10.5 / 26 of the width falls in the middle of slot 10 (counting from 0) of 26 equal
        // slots, away from either border.
        float x = palette.getWidth() * 10.5f / 26;
        touch(palette, MotionEvent.ACTION_DOWN, x, 5);
        touch(palette, MotionEvent.ACTION_UP, x, 5);
        // The palette sets the colour and records the colour type only on the selected sticker.
        assertEquals(Color.parseColor("#7bf701"), selected.getColor());
        assertEquals("white", selected.getColorType());
        assertEquals(Color.WHITE, other.getColor());

        click(R.id.colorItemIb);
        // The colour dialog is the platform AlertDialog, while the editor's confirm dialogs are
        // the AndroidX type.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The hue view's id belongs to the colour picker library's resources, so it is looked up
        // by name at runtime.
        int hueId = editor.getResources().getIdentifier("ambilwarna_viewHue", "id", editor.getPackageName());
        View hue = picker.findViewById(hueId);
        // The bottom of the hue bar is hue 0: red.
        touch(hue, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight());
        touch(hue, MotionEvent.ACTION_UP, 1, hue.getMeasuredHeight());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // A hue of 0 within 1 degree means red was applied when OK was pressed.
        assertEquals(0f, hueOf(selected.getColor()), 1f);
        assertEquals(Color.WHITE, other.getColor());
    }

    private static float hueOf(int color) {
        // colorToHSV gives hue in degrees 0..360 and saturation and value in 0..1.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    /** Draws the sticker's picture and tells whether the pixel is still there. */
    private static boolean opaqueAt(StickerView s, int x, int y) {
        // The bitmap matches the image view's size. Alpha above 128 counts as still there, so
        // partly cleared edge pixels read as erased.
        Bitmap b = Bitmap.createBitmap(s.mainImage.getWidth(), s.mainImage.getHeight(), Bitmap.Config.ARGB_8888);
        s.mainImage.draw(new Canvas(b));
        return Color.alpha(b.getPixel(x, y)) > 128;
    }

    @Test
    public void eraseUsesTheBrushSizeAndUndoRedoTakeTheStrokeBackAndForth() throws Exception {
        start();
        StickerView s = pick(false);
        click(R.id.relItemErase);
        // Erase mode first shows the btn1s toggle, and clicking it reveals the eraser panel.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btn1s).getVisibility());
        click(R.id.btn1s);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.eraseRel).getVisibility());
        ((SeekBar) editor.findViewById(R.id.eraseSeekbar)).setProgress(30);
        assertEquals(30, s.getBrushSize());
        idle(100);
        // (100,112) is opaque before the stroke, so its later clearing comes from the stroke.
        assertTrue(opaqueAt(s, 100, 112));

        View image = s.mainImage;
        // A horizontal stroke along y = 100, from x = 60 to x = 140.
        touch(image, MotionEvent.ACTION_DOWN, 60, 100);
        touch(image, MotionEvent.ACTION_MOVE, 140, 100);
        touch(image, MotionEvent.ACTION_UP, 140, 100);
        // A 30 px brush clears 12 px from the stroke's line, not 20 px.
        assertFalse(opaqueAt(s, 100, 112));
        // (100,112) lies 12 px from the line and (100,120) lies 20 px from it. With the 30 px
        // brush the first is cleared and the second kept.
        assertTrue(opaqueAt(s, 100, 120));

        // Undo brings the pixel back and redo clears it again.
        click(R.id.undoEraseBtn);
        assertTrue(opaqueAt(s, 100, 112));
        click(R.id.redoEraseBtn);
        assertFalse(opaqueAt(s, 100, 112));
    }

    @Test
    public void anErasedStripStaysOnTheWarpedPictureWhenAdjustingAgainAfterErasing() throws Exception {
        start();
        StickerView s = pick(false);
        click(R.id.relItemErase);
        click(R.id.btn1s);
        ((SeekBar) editor.findViewById(R.id.eraseSeekbar)).setProgress(30);
        View image = s.mainImage;
        touch(image, MotionEvent.ACTION_DOWN, 60, 100);
        touch(image, MotionEvent.ACTION_MOVE, 140, 100);
        touch(image, MotionEvent.ACTION_UP, 140, 100);
        // Back in adjust mode, the centre anchor pulls the picture and its erased strip down
        // (checked beside the anchor, whose dot and grid lines are drawn on top).
        click(R.id.btn1s);
        // A 20 px downward drag from (100,100) pulls the centre anchor. At x = 80, y = 100 shows
        // picture again and y = 118 is inside the moved strip.
        drag(image, 0, 20);
        assertTrue(opaqueAt(s, 80, 100));
        assertFalse(opaqueAt(s, 80, 118));

        // To erase mode and back, drawing nothing, then the anchor moves one more pixel.
        click(R.id.btn1s);
        // The second toggle returns to adjust mode with no erase stroke in between.
        click(R.id.btn1s);
        // The anchor moves one more pixel, and the erased strip must follow it to (80,120).
        touch(image, MotionEvent.ACTION_DOWN, 100, 120);
        touch(image, MotionEvent.ACTION_MOVE, 100, 121);
        touch(image, MotionEvent.ACTION_UP, 100, 121);
        assertTrue(opaqueAt(s, 80, 100));
        assertFalse(opaqueAt(s, 80, 120));
    }

    @Test
    public void layersPanelListsReordersAndLocksTheStickers() throws Exception {
        start();
        StickerView bottom = pick(false);
        StickerView top = pick(true);
        // The layers button shows the item frame with the sticker panel.
        click(R.id.itmebuttonviews);
        assertEquals(View.VISIBLE, editor.itemFrame.getVisibility());
        StickerPanel panel = editor.stickerFragment;
        assertEquals(2, panel.stickerItems.size());
        // Rows run top-most first, so the last picked sticker is row 0.
        assertSame(top, panel.stickerItems.get(0).second);

        // Drag the first row's handle below the second row.
        DragListView list = panel.getView().findViewById(R.id.stkDragList);
        View row = list.getRecyclerView().getChildAt(0);
        View handle = row.findViewById(R.id.stkItemHandle);
        // The press is on the centre of row 0's handle. Ten moves of 0.15 row height each, with 20
        // ms between them, carry it 1.5 rows down.
        float hx = handle.getLeft() + handle.getWidth() / 2f, hy = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, hx, hy);
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, hx, hy + i * row.getHeight() * 0.15f);
            idle(20);
        }
        touch(list, MotionEvent.ACTION_UP, hx, hy + row.getHeight() * 1.5f);
        // Release at 1.5 rows down, then 1000 ms for the drop to settle.
        idle(1000);
        assertSame(bottom, panel.stickerItems.get(0).second);
        // The panel's new order is applied to the frame: the former bottom sticker is now the last
        // child, drawn on top.
        assertSame(bottom, sticker(1));

        // While locked, a drag leaves the sticker where it was; unlocking restores normal
        // dragging.
        panel.getView().findViewById(R.id.stkLockIcon).performClick();
        assertEquals("Lock_All", panel.lockState);
        float x = top.getX();
        drag(top, 40, 0);
        assertEquals(x, top.getX(), 0.01);
        panel.getView().findViewById(R.id.stkLockIcon).performClick();
        assertEquals("UnLock_All", panel.lockState);
        drag(top, 40, 0);
        assertEquals(x + 40, top.getX(), 0.01);
    }

    @Test
    public void resultsWithoutDataLeaveTheEditorAsItIs() throws Exception {
        start();
        // Results for 1018 and 1019 with null data add no sticker and leave the editor open.
        editor.onActivityResult(1018, Activity.RESULT_OK, null);
        editor.onActivityResult(1019, Activity.RESULT_OK, null);
        assertEquals(0, editor.editorFrame.getChildCount());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void backClosesThePickerFirstThenAsksBeforeLeaving() throws Exception {
        start();
        click(R.id.relviitems);
        // The first back press only closes the open picker.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.allItemsLayout.getVisibility());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        // With nothing open, back asks for confirmation instead of leaving.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to back ?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());
        // A third back press confirmed with the positive button finishes the editor.
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void doneAsksAboutAdsInModeTwoThenShowsThePromotion() throws Exception {
        start();
        // Ads mode is a static and is reset in finally so later tests see mode 0.
        AppState.adsMode = 2;
        try {
            click(R.id.butonalsimbits);
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(editor.getString(R.string.ads_show), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
        } finally {
            AppState.adsMode = 0;
        }
        Dialog promo = ShadowDialog.getLatestDialog();
        // The promotion dialog has an install control.
        assertNotEquals(null, promo.findViewById(R.id.installnames));
        promo.findViewById(R.id.installnames).performClick();
        // The install control starts a VIEW intent with the market scheme and dismisses the
        // dialog.
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
        assertFalse(promo.isShowing());
    }

    @Test
    public void doneShowsThePromotionWhoseSliderLeavesTheEditor() throws Exception {
        start();
        click(R.id.butonalsimbits);
        Dialog promo = ShadowDialog.getLatestDialog();
        // Without ads mode 2, done goes straight to the promotion dialog, which shows the app
        // name.
        assertEquals(com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppInfo.appName,
                ((TextView) promo.findViewById(R.id.namtextnames)).getText().toString());
        // The promotion's slider control finishes the editor.
        promo.findViewById(R.id.mainsliderunshow).performClick();
        assertTrue(editor.isFinishing());
    }
}

/*
 * Robolectric tests of the saved-picture flow. Before each test, two small PNGs are written into
 * the app's save folder; each test then drives the editor, album and picture activities through
 * clicks and dialogs. The checks cover the intents those screens start, the files on disk, the
 * toasts and the ad views. The helpers run work posted to the main looper, take the next started
 * activity from the application shadow, and open the picture screen with a "path" extra.
 * AppState.launchSource is static, so it is reset for every test.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.Stikactivys;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.Unblner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The saved pictures: the album lists them and opens one, the saved-picture screen deletes and
 * shares it, rate and native ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * The folder named by the savcrations string under external storage; the save test checks that
     * the editor writes into this same folder.
     */
    private File folder;
    private File older;
    private File newer;

    @Before
    public void savePictures() throws Exception {
        // A static value outlives a single test, so resetting it stops one test's flow from
        // changing another's.
        AppState.launchSource = 0;
        Context context = RuntimeEnvironment.getApplication();
        folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.savcrations));
        folder.mkdirs();
        // The two names differ only in their number; the album test expects Photo_2000 at grid
        // position 0.
        older = writePng("Photo_1000.png");
        newer = writePng("Photo_2000.png");
    }

    private File writePng(String name) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 blank bitmap written as PNG; PNG is lossless, so the quality value of 100 has
            // no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idle() {
        // Runs the tasks that are waiting on the main looper, including those queued by clicks and
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Pops the next started intent, or gives null when none was started, which the tests use
        // to show that nothing was launched.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles after the click so the button's effects, such as a finish, a toast or a started
        // activity, can be seen.
        idle();
    }

    private static Itmshrein openPicture(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Itmshrein.class).putExtra("path", file.getPath());
        return Robolectric.buildActivity(Itmshrein.class, intent).setup().get();
    }

    @Test
    public void saveWritesPngOfEditAndOpensIt() throws Exception {
        // The blender hands this picture to the editor.
        Bitmap edit = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        edit.eraseColor(Color.RED);
        // Put in place before the editor is built, which is where the editor reads it.
        Unblner.resultBitmap = edit;
        Stikactivys editor = Robolectric.buildActivity(Stikactivys.class).setup().get();
        // The editor fits the picture on its own thread behind a wait dialog.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            // At most 250 rounds of 20 ms, about 5 seconds, giving the editor's thread time to
            // finish; idle then runs what that thread posts back.
            Thread.sleep(20);
            idle();
        }
        idle();

        // Runs AsyncTasks inline on the calling thread, so the save finishes during the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.relSave).performClick();
        idle();
        Intent opened = nextStarted();
        assertEquals(Itmshrein.class.getName(), opened.getComponent().getClassName());
        File saved = new File(opened.getStringExtra("path"));
        assertEquals(folder.getAbsoluteFile(), saved.getParentFile().getAbsoluteFile());
        // A file name of Photo_ followed by digits and .png.
        assertTrue(saved.getName().matches("Photo_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The middle pixel must still be red after the save and decode.
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));

        Itmshrein picture = Robolectric.buildActivity(Itmshrein.class, opened).setup().get();
        // The picture screen keeps the path from its intent.
        assertEquals(saved.getPath(), picture.imagePath);
    }

    @Test
    public void albumListsBothAndOpensOneThatAsksBeforeAd() {
        Albufals album = Robolectric.buildActivity(Albufals.class).setup().get();
        GridView grid = album.findViewById(R.id.albumgrid);
        assertEquals(2, grid.getAdapter().getCount());
        // A column wider than a quarter of the grid means fewer than four columns.
        assertTrue(grid.getColumnWidth() > grid.getWidth() / 4);
        // Lets the ad callback add its view to the placeholder.
        idle();
        assertEquals(1, ((FrameLayout) album.findViewById(R.id.fl_adplaceholder)).getChildCount());

        // Builds a fresh row for position 0, since no view is passed for reuse, and taps its
        // picture.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.saitenview).performClick();
        Intent intent = nextStarted();
        assertEquals(Itmshrein.class.getName(), intent.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), intent.getStringExtra("path"));

        // Opened from the album, the picture's other control asks before its ad.
        Itmshrein picture = Robolectric.buildActivity(Itmshrein.class, intent).setup().get();
        picture.findViewById(R.id.sharenext).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Nothing is launched until the prompt is answered.
        assertNull(nextStarted());
        click(prompt, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        assertEquals(0, AppState.launchSource);
    }

    @Test
    public void deleteAsksNoKeepsYesRemoves() {
        Itmshrein picture = openPicture(older);
        picture.findViewById(R.id.sharedelete).performClick();
        // The negative button leaves both the file and the screen in place.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(older.exists());
        assertFalse(picture.isFinishing());

        picture.findViewById(R.id.sharedelete).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals("Deleted your item...", ShadowToast.getTextOfLatestToast());
        assertTrue(picture.isFinishing());

        Albufals album = Robolectric.buildActivity(Albufals.class).setup().get();
        GridView grid = album.findViewById(R.id.albumgrid);
        // Only the newer picture is left to list.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void otherControlGoesOnWithoutAskingAfterSave() {
        Itmshrein picture = openPicture(newer);
        picture.findViewById(R.id.sharenext).performClick();
        // Opened directly, not from the album, so no prompt appears and the share starts at once.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in the chooser, and its stream URI has the picture's path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(newer.getPath(), ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void rateOpensStoreWithNetwork() {
        Albufals album = Robolectric.buildActivity(Albufals.class).setup().get();
        album.findViewById(R.id.albumrate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ratenow).performClick();
        // Tapping the button closes the rate dialog.
        assertFalse(dialog.isShowing());
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + AppInfo.albumRateAppId, store.getDataString());
    }

    @Test
    public void rateWithoutNetworkShowsToast() {
        Albufals album = Robolectric.buildActivity(Albufals.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) album.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the rate action's connectivity check fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        album.findViewById(R.id.albumrate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ratenow).performClick();
        assertNull(nextStarted());
        assertEquals("Please Connect Internet....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdFillsPlaceholder() {
        Itmshrein picture = openPicture(newer);
        idle();
        FrameLayout placeholder = picture.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) placeholder.getChildAt(0);
        // The ad view shows the headline of the ad the activity holds.
        assertEquals(picture.nativeAd.getHeadline(), ((TextView) adView.getHeadlineView()).getText().toString());
        // The placeholder message is hidden once the ad fills the placeholder.
        assertEquals(View.GONE, picture.findViewById(R.id.txt_native_mgs).getVisibility());
    }
}

/*
 * Exercises the online background gallery against a local stub HTTP server on port 8765, with
 * network state faked through the connectivity shadow. setUp starts the server, makes AsyncTask
 * background work run inline, and resets the parser's static result and the chosen path. It also
 * marks the device connected and empties both category folders. This keeps tests from seeing each
 * other's state, and tearDown stops whichever servers ran. Each test opens the activity and drains
 * the main looper so loader results reach the grid. It then reads the grid adapter, the static
 * GalleryCache lists and the AppState fields the activity writes.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sun.net.httpserver.HttpServer;

import galleryserver.GalleryServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The online background gallery against the stub server on port 8765. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Started in every setUp and stopped in every tearDown, so each test binds port 8765 anew.
     */
    private GalleryServer server;
    /**
     * Set only by the test that swaps in a non-JSON responder on the same port; JUnit builds a new
     * instance per test, so elsewhere it stays null.
     */
    private HttpServer otherServer;

    @Before
    public void setUp() throws Exception {
        server = GalleryServer.start(8765);
        // The loaders' doInBackground runs at once; their onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The parser keeps its last good answer in a static field; each test starts without one.
        JsonParser.result = null;
        // Tests read this static to see which file the gallery handed back, so it must start null.
        AppState.chosenBackgroundPath = null;
        setConnected(true);
        // Files left by earlier tests would change badges and the offline listing, so both folders
        // are emptied. listFiles gives null for a missing folder, which the loop guard allows.
        for (File dir : new File[] {AppState.animalDir, AppState.cityDir}) {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
        if (otherServer != null) {
            otherServer.stop(0);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Ultisekbagdournsd open() {
        Ultisekbagdournsd activity = Robolectric.buildActivity(Ultisekbagdournsd.class).setup().get();
        // Draining after setup lets the list loader's onPostExecute fill the grid before any read.
        idle();
        return activity;
    }

    private static GridView grid(Ultisekbagdournsd activity) {
        return activity.findViewById(R.id.onlinedatas);
    }

    private static View cell(Ultisekbagdournsd activity, int position, int id) {
        // getChildAt indexes laid-out children, so this matches an adapter position only while the
        // first item is on screen.
        return grid(activity).getChildAt(position).findViewById(id);
    }

    private static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the detailed and the coarse state are set so that either connectivity query returns
        // the same answer.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void opensOnAnimalWithBadgeOnPicturesNotDownloaded() throws Exception {
        // A one-byte file with the second picture's name counts as downloaded, so cell 1 hides its
        // badge while cell 0 shows it.
        Files.write(new File(AppState.animalDir, "animal_2.png").toPath(), new byte[] {1});

        Ultisekbagdournsd activity = open();

        // Six entries come from the stub's animal listing, and the first file path points into the
        // thumbs folder.
        assertEquals(6, grid(activity).getAdapter().getCount());
        assertTrue(GalleryCache.filePaths.get(0).toString().endsWith("/Blender/Animal/thumbs/animal_1.png"));
        assertEquals(View.VISIBLE, cell(activity, 0, R.id.donalimgviews).getVisibility());
        assertEquals(View.GONE, cell(activity, 1, R.id.donalimgviews).getVisibility());
        // The picture cell is wider than a quarter of the grid, which rules out four or more equal
        // columns.
        assertTrue(cell(activity, 0, R.id.stickitmeviews).getWidth() > grid(activity).getWidth() / 4);
    }

    @Test
    public void choosingCityShowsCityPictures() {
        Ultisekbagdournsd activity = open();
        // The label is the second child of the city icon's parent.
        ViewGroup city = (ViewGroup) activity.findViewById(R.id.imgviewcitys).getParent();
        assertEquals("City", ((TextView) city.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.imgviewcitys).performClick();
        idle();

        assertEquals(6, grid(activity).getAdapter().getCount());
        // Index 5 is the sixth city entry, and the download folder has switched to the city
        // folder.
        assertTrue(GalleryCache.thumbPaths.get(5).toString().endsWith("/Blender/City/city_6.png"));
        assertEquals(AppState.cityDir.getAbsolutePath(), AppState.downloadDir);
    }

    @Test
    public void tapDownloadsIntoCategoryFolderAndHandsPathBackThenUsesLocalFile() throws Exception {
        Ultisekbagdournsd activity = open();
        File local = new File(AppState.animalDir, "animal_1.png");

        cell(activity, 0, R.id.stickitmeviews).performClick();
        idle();

        // A non-empty file shows the stub's bytes were written into the animal folder, not just an
        // empty file created.
        assertTrue(local.length() > 0);
        assertEquals(local.getAbsolutePath(), AppState.chosenBackgroundPath);
        assertTrue(activity.isFinishing());

        // Later: the badge is gone and a tap hands the local file back without downloading it again.
        Files.write(local.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        // The path is reset so the next check passes only if the second tap sets it again.
        AppState.chosenBackgroundPath = null;
        Ultisekbagdournsd again = open();
        assertEquals(View.GONE, cell(again, 0, R.id.donalimgviews).getVisibility());
        cell(again, 0, R.id.stickitmeviews).performClick();
        idle();

        assertEquals(local.getAbsolutePath(), AppState.chosenBackgroundPath);
        // "kept" surviving shows the second tap handed back the local file without fetching it
        // again.
        assertEquals("kept", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlineListsFilesInCategoryFolder() throws Exception {
        Files.write(new File(AppState.animalDir, "animal_3.png").toPath(), new byte[] {1});
        // Offline, the grid lists only what the folder holds: one absolute path and no badge.
        setConnected(false);

        Ultisekbagdournsd activity = open();

        assertEquals(1, grid(activity).getAdapter().getCount());
        assertEquals(new File(AppState.animalDir, "animal_3.png").getAbsolutePath(), GalleryCache.filePaths.get(0));
        assertEquals(View.GONE, cell(activity, 0, R.id.donalimgviews).getVisibility());
    }

    @Test
    public void tapWithoutNetworkOnPictureNotDownloadedShowsToast() {
        Ultisekbagdournsd activity = open();
        // The network drops after the remote list has loaded, so cell 0 is still a picture not yet
        // downloaded.
        setConnected(false);

        cell(activity, 0, R.id.stickitmeviews).performClick();
        idle();

        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        // Nothing is written, no path is handed back and the activity stays open.
        assertFalse(new File(AppState.animalDir, "animal_1.png").exists());
        assertNull(AppState.chosenBackgroundPath);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void answerThatIsNotJsonLeavesEmptyGrid() throws Exception {
        // Stopping the stub frees the port so a responder sending HTML with status 200 can bind
        // the same address.
        server.stop();
        otherServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        otherServer.createContext("/", exchange -> {
            byte[] body = "<html>moved</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        otherServer.start();

        Ultisekbagdournsd activity = open();

        // An unparseable body yields zero entries, and the progress dialog still closes.
        assertEquals(0, grid(activity).getAdapter().getCount());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void serverGoneAfterOpeningHandsNoPictureBackAndShowsNoEarlierList() {
        Ultisekbagdournsd activity = open();
        // Stopping the server after the list loaded makes the tap's download fail.
        server.stop();

        cell(activity, 0, R.id.stickitmeviews).performClick();
        idle();
        assertNull(AppState.chosenBackgroundPath);
        assertFalse(activity.isFinishing());

        // The category fetch now fails too. An empty grid shows the parser's earlier good answer
        // is not reused.
        activity.findViewById(R.id.imgviewcitys).performClick();
        idle();
        assertEquals(0, grid(activity).getAdapter().getCount());
    }

    @Test
    public void baseUrlThatDoesNotDecryptLeavesEmptyGrid() {
        // The static is restored in finally so a failed assertion cannot leave the bad value for
        // later tests in the same process.
        String encrypted = AppState.encryptedBaseUrl;
        AppState.encryptedBaseUrl = "AAAA";
        try {
            assertEquals(0, grid(open()).getAdapter().getCount());
        } finally {
            AppState.encryptedBaseUrl = encrypted;
        }
    }

    @Test
    public void baseUrlDecryptsToThisMachine() {
        // The decrypted base must be the stub's address, which ties the other tests to the server
        // on 8765.
        assertEquals("http://localhost:8765/", JsonParser.decrypt(AppState.encryptedBaseUrl));
    }
}

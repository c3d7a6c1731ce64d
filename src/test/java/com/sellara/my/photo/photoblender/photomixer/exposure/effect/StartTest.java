/*
 * Drives the app's start flow under Robolectric. The launcher intent is built into the splash
 * activity, and the main looper is advanced past its delay. The intent the splash then starts is
 * built into the main screen. The remaining tests each build a fresh activity and press its
 * controls, dialog buttons or back. They check what was started through the shadows' queues of
 * started activities, draining the main looper after dialog clicks so posted callbacks run before
 * the checks.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.Unblner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start (splash to main screen), the main screen's controls, its ad prompt and back dialog,
 * and the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs only the tasks already due on the paused main looper; delayed ones wait for idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest start recorded by the application shadow, or null when none
     * is queued, so each recorded start can be read once.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A dialog button click posts its dismiss and listener work, so the looper is drained before
     * the caller asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void launcherShowsSplashThenMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest, so this checks that the launcher entry
        // resolves to the splash class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Spshscreen.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so the screen height and the splash receiver are
        // already in place when it returns.
        ActivityController<Spshscreen> controller = Robolectric.buildActivity(Spshscreen.class, launch).setup();
        Spshscreen splash = controller.get();
        assertNotNull(splash.findViewById(R.id.splashtitle));
        assertTrue(AppInfo.screenHeight > 0);
        assertTrue(hasSplashReceiver());

        // Nothing happens before the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Spshscreen.SPLASH_DELAY - 100));
        // With delay D, idling D minus 100 ms leaves the activity's queue empty, and 200 ms more
        // reaches D plus 100 ms, past the delay, so the start must appear then.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Scremin.class.getName(), main.getComponent().getClassName());
        // The splash finishes itself at the same moment it starts the main screen.
        assertTrue(splash.isFinishing());

        // The receiver lives as long as the splash.
        controller.pause().stop().destroy();
        // Destroying the splash must also unregister its receiver, or this scan would still find
        // it.
        assertFalse(hasSplashReceiver());
        // The main screen is built from the exact intent the splash sent.
        Scremin screen = Robolectric.buildActivity(Scremin.class, main).setup().get();
        assertNotNull(screen.findViewById(R.id.mainblender));
    }

    /**
     * Returns true if any registered receiver on the application shadow is a SplashIntentReceiver
     * instance, false otherwise.
     */
    private static boolean hasSplashReceiver() {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof SplashIntentReceiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void blenderControlOpensBlender() {
        Scremin screen = Robolectric.buildActivity(Scremin.class).setup().get();
        screen.findViewById(R.id.mainblender).performClick();
        Intent intent = nextStarted();
        assertEquals(Unblner.class.getName(), intent.getComponent().getClassName());
        // GPUImage needs a device that reports OpenGL ES 2.
        ConfigurationInfo gles = new ConfigurationInfo();
        // The GL ES version is packed with the major number in the high 16 bits, so 0x20000 reads
        // as 2.0.
        gles.reqGlEsVersion = 0x20000;
        ActivityManager am = (ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setDeviceConfigurationInfo(gles);
        // The blender stays open after setup only if the reported GL version is accepted.
        assertFalse(Robolectric.buildActivity(Unblner.class, intent).setup().get().isFinishing());
    }

    @Test
    public void albumControlAsksThenShowsAdAndOpensAlbum() {
        Scremin screen = Robolectric.buildActivity(Scremin.class).setup().get();
        // Clearing the log first makes the later InterstitialAd tag check see only what this click
        // produced.
        ShadowLog.clear();
        screen.findViewById(R.id.mainalbum).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The prompt is showing and nothing has started yet: the album opens only after the
        // positive button.
        assertNull(nextStarted());

        click(prompt, AlertDialog.BUTTON_POSITIVE);
        // The ad step is observed only through entries logged under its tag.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        Intent intent = nextStarted();
        assertEquals(Albufals.class.getName(), intent.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(Albufals.class, intent).setup().get().findViewById(R.id.albumgrid));
    }

    @Test
    public void albumPromptCancelStays() {
        Scremin screen = Robolectric.buildActivity(Scremin.class).setup().get();
        screen.findViewById(R.id.mainalbum).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the prompt and starts nothing, and the main screen stays
        // open.
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backAsksNoKeepsYesLeavesToExitScreen() {
        Scremin screen = Robolectric.buildActivity(Scremin.class).setup().get();
        screen.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        assertNull(nextStarted());

        // Each back press builds a new dialog, so the latest one is fetched again rather than the
        // dismissed one.
        screen.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // The positive button finishes the main screen and starts the exit screen.
        assertEquals(Exitact.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void exitScreenCancelClosesHomeBringsMainBack() {
        Exitact exit = Robolectric.buildActivity(Exitact.class).setup().get();
        // Cancel only finishes the exit screen and starts nothing.
        exit.findViewById(R.id.exitcancel).performClick();
        assertTrue(exit.isFinishing());
        assertNull(nextStarted());

        // A fresh exit activity is built because the first is already finishing.
        exit = Robolectric.buildActivity(Exitact.class).setup().get();
        exit.findViewById(R.id.exithome).performClick();
        Intent home = nextStarted();
        assertEquals(Scremin.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP makes the system bring back a main screen already in the task and drop what
        // sits above it, instead of stacking a new one.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());
    }
}

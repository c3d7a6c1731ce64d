/*
 * Starts the app as a JUnit method instead of checking anything. It starts GalleryServer on its
 * default port, then builds the launcher activity named by the package manager's launch intent. It
 * then advances the main looper's clock by 5 seconds so the splash's delayed hand-off runs. Last,
 * it builds the activity the splash started and prints its visible views. The server is stopped in
 * finally, so its port is freed even when a step throws.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galleryserver.GalleryServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Starts the gallery server stand-in, then the manifest's
 * launcher activity in Robolectric, waits through the splash and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before any activity so the app can reach it while starting up.
        GalleryServer server = GalleryServer.start(GalleryServer.DEFAULT_PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The intent for the activity the manifest marks as the launcher.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Started " + launcher.getSimpleName() + " (splash)");
            // Runs everything posted with a delay of up to 5 seconds; a longer splash delay would
            // leave the next intent null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
            System.out.println("The splash handed over to " + mainClass.getSimpleName() + ", which shows:");
            print(main, main.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    /**
     * Skips invisible views together with their subtrees. It prints TextViews, including
     * subclasses such as buttons, with their text, and prints other leaf views that have an id by
     * their resource entry name. Groups are only walked, at the same indent, so the output is
     * flat.
     */
    private static void print(Activity activity, View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + activity.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(activity, ((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

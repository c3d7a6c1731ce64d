package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.net.URL;

/**
 * State shared between the screens, the background gallery's folders and small helpers.
 */
public class AppState {

    // 4 when a saved picture was opened from the album, 0 otherwise.
    public static int launchSource = 0;
    // 2 asks before the editor's done shows an ad.
    public static int adsMode = 0;
    // 2 once the blender has handed its snapshot to the editor.
    public static int snapshotState = 0;
    public static int actionCount = 0;
    // The background picture chosen in the gallery.
    public static String chosenBackgroundPath;

    // The gallery's base URL, encrypted as JsonParser.decrypt expects; it points at this machine.
    public static String encryptedBaseUrl = "Ftf0sM7RWQ9Z5VWmO4J3lEYQimwMTq4+";

    /**
     * Built once, when AppState is first used; the storage root is not looked up again later.
     */
    static File root = new File(Environment.getExternalStorageDirectory(), "PhotoBlender");
    public static File animalDir = new File(root, "Animal");
    public static File cityDir = new File(root, "City");
    public static File colorfulDir = new File(root, "Colorful");
    public static File forestDir = new File(root, "Forest");
    public static File mountainDir = new File(root, "Mountain");
    public static File natureDir = new File(root, "Nature");
    public static File placesDir = new File(root, "Places");
    public static File sparkleDir = new File(root, "Sparkle");
    public static File sunsetDir = new File(root, "Sunset");
    public static File technologyDir = new File(root, "Technology");

    // The chosen category's JSON list, relative to the base URL, and its download folder.
    public static String listPath;
    public static String downloadDir;

    public static String getFileName(String url) {
        // Returns the text after the last '/': "a/b/c.jpg" gives "c.jpg". With no '/', lastIndexOf
        // gives -1 and the whole string comes back; a trailing '/' gives "".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getUrlFileName(URL url) {
        // Only the path is used, so the query and fragment are left out of the name.
        return getFileName(url.getPath());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network; isConnected also rules out a
        // network that is still connecting.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

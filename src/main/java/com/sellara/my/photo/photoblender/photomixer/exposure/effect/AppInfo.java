package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

/**
 * The screen height measured at the start, the ids the rate buttons open in the store, and the
 * app that the editor's promotion dialog shows.
 */
public class AppInfo {

    /**
     * Stays 0 until the splash measures it.
     */
    public static int screenHeight;

    public static String appPackageName = "com.sellara.my.photo.photoblender.photomixer.exposure.effect";
    /**
     * Both rate ids start as this package; either can be changed alone to point its rate button
     * elsewhere.
     */
    public static String albumRateAppId = appPackageName;
    public static String detailRateAppId = appPackageName;

    public static int bannerImageRes = R.drawable.promo_banner;
    public static int iconImageRes = R.drawable.promo_icon;
    public static String appName = "Photo Blender";
    public static String appDescription = "Blend two photos into one picture.";
}

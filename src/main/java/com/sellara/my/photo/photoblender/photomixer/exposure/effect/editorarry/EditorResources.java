/*
 * Holds shared editor assets: a fixed colour palette, a list of sticker names, and two helpers
 * that build a Typeface from the same bundled font file in the app's assets. The arrays are
 * public, static and not final, so any code that changes an entry changes it for every later
 * reader. TypefaceTextView calls loadTypeface in each of its constructors, so every such view
 * reads the font asset again.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Suppresses Android lint's UseValueOf check for the whole class; that check concerns boxed-type
 * constructor calls such as new Integer(...).
 */
@SuppressLint({"UseValueOf"})
public class EditorResources {

    // Twenty-six colour strings, each a # followed by six hex digits for red, green and blue with
    // no alpha part, so parsing one with Color.parseColor gives an opaque colour; valid indexes
    // are 0 to 25.
    public static String[] colorHexes = new String[]{"#ffffff", "#2e282a", "#000000", "#093238", "#ffe500", "#ff7200", "#e30540", "#a30746", "#5b164d", "#ff000b", "#7bf701", "#09c501", "#00f8db", "#00c4a1", "#883eff", "#5b01ea", "#028ecf", "#1c105a", "#b901cd", "#62036c", "#ad6783", "#bae90c", "#043927", "#b26644", "#fee3c5", "#846faa"};

    // Sticker names share one prefix and end in a three-digit, zero-padded number from 001 to 174
    // with 066 absent, so the array holds 173 names. Indexes 0 to 64 carry numbers 001 to 065
    // (number is index plus one), and from index 65 on the number is index plus two; for example,
    // index 65 is 067 and index 172 is 174. Code that turns an index into a name, or a name into
    // an index, must follow this mapping.
    public static String[] stickerNames = {
            "sticker_ahmedabadi001", "sticker_ahmedabadi002", "sticker_ahmedabadi003", "sticker_ahmedabadi004",
            "sticker_ahmedabadi005", "sticker_ahmedabadi006", "sticker_ahmedabadi007", "sticker_ahmedabadi008",
            "sticker_ahmedabadi009", "sticker_ahmedabadi010", "sticker_ahmedabadi011", "sticker_ahmedabadi012",
            "sticker_ahmedabadi013", "sticker_ahmedabadi014", "sticker_ahmedabadi015", "sticker_ahmedabadi016",
            "sticker_ahmedabadi017", "sticker_ahmedabadi018", "sticker_ahmedabadi019", "sticker_ahmedabadi020",
            "sticker_ahmedabadi021", "sticker_ahmedabadi022", "sticker_ahmedabadi023", "sticker_ahmedabadi024",
            "sticker_ahmedabadi025", "sticker_ahmedabadi026", "sticker_ahmedabadi027", "sticker_ahmedabadi028",
            "sticker_ahmedabadi029", "sticker_ahmedabadi030", "sticker_ahmedabadi031", "sticker_ahmedabadi032",
            "sticker_ahmedabadi033", "sticker_ahmedabadi034", "sticker_ahmedabadi035", "sticker_ahmedabadi036",
            "sticker_ahmedabadi037", "sticker_ahmedabadi038", "sticker_ahmedabadi039", "sticker_ahmedabadi040",
            "sticker_ahmedabadi041", "sticker_ahmedabadi042", "sticker_ahmedabadi043", "sticker_ahmedabadi044",
            "sticker_ahmedabadi045", "sticker_ahmedabadi046", "sticker_ahmedabadi047", "sticker_ahmedabadi048",
            "sticker_ahmedabadi049", "sticker_ahmedabadi050", "sticker_ahmedabadi051", "sticker_ahmedabadi052",
            "sticker_ahmedabadi053", "sticker_ahmedabadi054", "sticker_ahmedabadi055", "sticker_ahmedabadi056",
            "sticker_ahmedabadi057", "sticker_ahmedabadi058", "sticker_ahmedabadi059", "sticker_ahmedabadi060",
            "sticker_ahmedabadi061", "sticker_ahmedabadi062", "sticker_ahmedabadi063", "sticker_ahmedabadi064",
            "sticker_ahmedabadi065", "sticker_ahmedabadi067", "sticker_ahmedabadi068", "sticker_ahmedabadi069",
            "sticker_ahmedabadi070", "sticker_ahmedabadi071", "sticker_ahmedabadi072", "sticker_ahmedabadi073",
            "sticker_ahmedabadi074", "sticker_ahmedabadi075", "sticker_ahmedabadi076", "sticker_ahmedabadi077",
            "sticker_ahmedabadi078", "sticker_ahmedabadi079", "sticker_ahmedabadi080", "sticker_ahmedabadi081",
            "sticker_ahmedabadi082", "sticker_ahmedabadi083", "sticker_ahmedabadi084", "sticker_ahmedabadi085",
            "sticker_ahmedabadi086", "sticker_ahmedabadi087", "sticker_ahmedabadi088", "sticker_ahmedabadi089",
            "sticker_ahmedabadi090", "sticker_ahmedabadi091", "sticker_ahmedabadi092", "sticker_ahmedabadi093",
            "sticker_ahmedabadi094", "sticker_ahmedabadi095", "sticker_ahmedabadi096", "sticker_ahmedabadi097",
            "sticker_ahmedabadi098", "sticker_ahmedabadi099", "sticker_ahmedabadi100", "sticker_ahmedabadi101",
            "sticker_ahmedabadi102", "sticker_ahmedabadi103", "sticker_ahmedabadi104", "sticker_ahmedabadi105",
            "sticker_ahmedabadi106", "sticker_ahmedabadi107", "sticker_ahmedabadi108", "sticker_ahmedabadi109",
            "sticker_ahmedabadi110", "sticker_ahmedabadi111", "sticker_ahmedabadi112", "sticker_ahmedabadi113",
            "sticker_ahmedabadi114", "sticker_ahmedabadi115", "sticker_ahmedabadi116", "sticker_ahmedabadi117",
            "sticker_ahmedabadi118", "sticker_ahmedabadi119", "sticker_ahmedabadi120", "sticker_ahmedabadi121",
            "sticker_ahmedabadi122", "sticker_ahmedabadi123", "sticker_ahmedabadi124", "sticker_ahmedabadi125",
            "sticker_ahmedabadi126", "sticker_ahmedabadi127", "sticker_ahmedabadi128", "sticker_ahmedabadi129",
            "sticker_ahmedabadi130", "sticker_ahmedabadi131", "sticker_ahmedabadi132", "sticker_ahmedabadi133",
            "sticker_ahmedabadi134", "sticker_ahmedabadi135", "sticker_ahmedabadi136", "sticker_ahmedabadi137",
            "sticker_ahmedabadi138", "sticker_ahmedabadi139", "sticker_ahmedabadi140", "sticker_ahmedabadi141",
            "sticker_ahmedabadi142", "sticker_ahmedabadi143", "sticker_ahmedabadi144", "sticker_ahmedabadi145",
            "sticker_ahmedabadi146", "sticker_ahmedabadi147", "sticker_ahmedabadi148", "sticker_ahmedabadi149",
            "sticker_ahmedabadi150", "sticker_ahmedabadi151", "sticker_ahmedabadi152", "sticker_ahmedabadi153",
            "sticker_ahmedabadi154", "sticker_ahmedabadi155", "sticker_ahmedabadi156", "sticker_ahmedabadi157",
            "sticker_ahmedabadi158", "sticker_ahmedabadi159", "sticker_ahmedabadi160", "sticker_ahmedabadi161",
            "sticker_ahmedabadi162", "sticker_ahmedabadi163", "sticker_ahmedabadi164", "sticker_ahmedabadi165",
            "sticker_ahmedabadi166", "sticker_ahmedabadi167", "sticker_ahmedabadi168", "sticker_ahmedabadi169",
            "sticker_ahmedabadi170", "sticker_ahmedabadi171", "sticker_ahmedabadi172", "sticker_ahmedabadi173",
            "sticker_ahmedabadi174"
    };

    // Creates a fresh Typeface from the bundled font asset each time it is called; nothing is
    // cached, so every call reads the asset again through the context's AssetManager.
    public static Typeface loadTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fnttxts02.otf");
    }

    // Reads the same asset file as loadTypeface, so the two methods give equivalent typefaces, and
    // renaming the font file in only one of them leaves the other on the old file.
    public static Typeface loadDefaultTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fnttxts02.otf");
    }
}

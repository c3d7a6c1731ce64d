/*
 * Provides two helpers used by LoadGalleryTask. The first turns Base64-encoded DES text into plain
 * text. The second fetches a URL over HTTP and parses the body as a JSON object. decrypt keeps no
 * state. fetchJson stores the raw text and the parsed object in static fields shared by every
 * instance, so those fields hold the values from the most recent call.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    static InputStream stream = null;
    static JSONObject result = null;
    static String rawResponse = "";
    static JSONObject cachedJson = null;
    static String cachedText = "";
    final String logTag = "JsonParser.java";
    final String errorTag = "JsonParser.java";

    public static String defaultName = "i";
    public static String defaultLabel = "l";

    public JsonParser() {}

    // Returns the input unchanged when decryption fails
    public static String decrypt(String str) {
        // Starts as the input, so every caught failure below returns str unchanged.
        String result = str;

        try {

            DESKeySpec keySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            SecretKey key = keyFactory.generateSecret(keySpec);

            // The input is Base64 text; the decoded bytes are the DES ciphertext.
            byte[] encryptedBytes = Base64.decode(str, Base64.DEFAULT);
            // cipher is not thread safe
            Cipher cipher = Cipher.getInstance("DES");
            // A new Cipher is created on each call, so calls on different threads share no cipher
            // state.
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] decryptedBytes = (cipher.doFinal(encryptedBytes));

            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            result = new String(decryptedBytes);

        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the response cannot be read or fails to parse.
     */
    public JSONObject fetchJson(String url) {

        InputStream inputStream = null;
        StringBuilder resultBuilder = new StringBuilder();
        HttpURLConnection cn = null;

        try {
            URL pageUrl = new URL(url);
            cn = (HttpURLConnection) pageUrl.openConnection();
            // getInputStream throws for HTTP error statuses, which leaves the body empty for the
            // parse below.
            inputStream = new BufferedInputStream(cn.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";

            // Lines are joined without separators; JSON needs no line breaks, but they are absent
            // from rawResponse.
            while ((line = reader.readLine()) != null) {
                resultBuilder.append(line);
            }

        } catch (Exception e) {
            // Reading stops at the first error, and the text read so far is still parsed. A failed
            // read therefore ends in null only if that partial text does not parse.
            e.printStackTrace();
        } finally {
            // cn is null if the URL is malformed.
            if (cn != null) {
                cn.disconnect();
            }
        }

        rawResponse = resultBuilder.toString();

        try {
            // An empty body does not parse, so it yields null.
            result = new JSONObject(rawResponse);
        } catch (JSONException e) {
            Log.e(errorTag, "Error parsing data " + e.toString());
            result = null;
        }
        return result;
    }
}

/*
 * Reads and writes string values in the private "Cache" preferences file, under the key names
 * below.
 */
package com.brirenia.pxrwallet.utils;

import android.content.Context;

/**
 * The app's stored values. An absent key reads as "".
 */
public class SharedHelper {
    public static final String coins = "coins";
    public static final String coin_price = "coin_price";
    public static final String pxr_address = "pxr_address";
    public static final String Passcode = "Passcode";

    public static void putKey(Context context, String key, String value) {
        // apply() writes to disk in the background, but getKey sees the new value at once.
        context.getSharedPreferences("Cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getKey(Context context, String key) {
        return context.getSharedPreferences("Cache", Context.MODE_PRIVATE).getString(key, "");
    }
}

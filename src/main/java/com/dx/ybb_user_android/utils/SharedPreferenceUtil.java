/*
 * Reads, writes and removes string values in one private preferences file shared by every caller,
 * such as the login token that CommonUtil.headerMap reads.
 */
package com.dx.ybb_user_android.utils;

import android.content.Context;

/**
 * String values kept in the app's one preferences file.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "ybb_user";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but a later getString in the same process
        // already sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}

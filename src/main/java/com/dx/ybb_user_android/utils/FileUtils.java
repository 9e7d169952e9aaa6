/*
 * Returns the external storage root path only while storage is mounted, and otherwise an empty
 * string that callers need to check.
 */
package com.dx.ybb_user_android.utils;

import android.os.Environment;

public class FileUtils {

    /**
     * 存储根目录；外部存储不可用时为空串
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }
}

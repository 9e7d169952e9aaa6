/*
 * Returns the current wall-clock time in milliseconds since the epoch, boxed as a Long.
 */
package com.dx.ybb_user_android.utils;

public class TimeUtils {

    /**
     * 当前时间戳（毫秒）
     */
    public static Long getTimestamp() {
        return System.currentTimeMillis();
    }
}

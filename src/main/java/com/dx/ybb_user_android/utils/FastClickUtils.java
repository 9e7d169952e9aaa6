package com.dx.ybb_user_android.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a repeat of the same calling method within a short window. Each caller is told apart by
 * its class and method, taken from the stack, so back-to-back calls of different methods never
 * block each other.
 */
public class FastClickUtils {
    private static final long WINDOW_MS = 1000;
    private static final Map<String, Long> lastCalls = new HashMap<>();

    public static synchronized boolean isFastDoubleClick() {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        String key = caller.getClassName() + "." + caller.getMethodName();
        long now = SystemClock.uptimeMillis();
        Long last = lastCalls.get(key);
        if (last != null && now - last < WINDOW_MS) {
            return true;
        }
        lastCalls.put(key, now);
        return false;
    }
}

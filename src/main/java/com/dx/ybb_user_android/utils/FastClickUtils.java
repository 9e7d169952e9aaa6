package com.dx.ybb_user_android.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a repeat tap: a call made from a click (View.performClick on the stack) that repeats the
 * same calling method within a short window. Each caller is told apart by its class and method,
 * taken from the stack, so back-to-back calls of different methods never block each other, and
 * loads a screen starts by itself (initView, pushes, timers) are never dropped, so the pages of
 * one list can load at once.
 */
public class FastClickUtils {
    private static final long WINDOW_MS = 1000;
    private static final Map<String, Long> lastCalls = new HashMap<>();

    public static synchronized boolean isFastDoubleClick() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (!fromClick(stack)) {
            return false;
        }
        // the frame after this class's own: Android's runtime puts VMStack and Thread frames first
        int i = 0;
        while (!stack[i].getClassName().equals(FastClickUtils.class.getName())) i++;
        while (stack[i].getClassName().equals(FastClickUtils.class.getName())) i++;
        StackTraceElement caller = stack[i];
        String key = caller.getClassName() + "." + caller.getMethodName();
        long now = SystemClock.uptimeMillis();
        Long last = lastCalls.get(key);
        if (last != null && now - last < WINDOW_MS) {
            return true;
        }
        lastCalls.put(key, now);
        return false;
    }

    private static boolean fromClick(StackTraceElement[] stack) {
        for (StackTraceElement element : stack) {
            if ("android.view.View".equals(element.getClassName()) && "performClick".equals(element.getMethodName())) {
                return true;
            }
        }
        return false;
    }
}

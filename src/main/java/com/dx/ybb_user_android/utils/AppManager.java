package com.dx.ybb_user_android.utils;

import android.content.Context;

/**
 * Holds the application context for helpers that have none of their own, such as ToastUtils.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private Context context;

    public static AppManager getAppManager() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

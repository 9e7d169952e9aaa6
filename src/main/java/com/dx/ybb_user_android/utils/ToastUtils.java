/*
 * Shows a short toast using the context stored in AppManager, which must be set before the first
 * call.
 */
package com.dx.ybb_user_android.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(AppManager.getAppManager().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

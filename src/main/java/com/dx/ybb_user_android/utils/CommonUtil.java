/*
 * Small shared helpers: the auth header map for network requests, MD5 hex hashing, mapping an
 * order status code to its display name, and the app's version name. headerMap reads the token
 * saved through SharedPreferenceUtil under AppConstants.tokenKey, so it carries whatever login
 * last stored.
 */
package com.dx.ybb_user_android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.YbbApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class CommonUtil {
    /**
     * 订单状态名称，下标即状态码
     */
    private static final String[] ORDER_STATUS = {"待付定金", "待接单", "待接货", "待用户确认", "司机已接货",
            "待用户付款", "待司机确认", "待评价", "已完成", "已取消", "待用户确认"};

    /**
     * 请求头：登录后携带保存的token
     */
    public static Map<String, String> headerMap() {
        Map<String, String> headers = new HashMap<>();
        // A missing token defaults to empty, so a logged-out user gets an empty map rather than an
        // empty Authorization header.
        String token = SharedPreferenceUtil.getString(YbbApplication.getAppContext(), AppConstants.tokenKey, "");
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", token);
        }
        return headers;
    }

    /**
     * 小写十六进制的md5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives the byte's 0..255 value, so each byte prints as exactly two hex
                // digits; for example, -1 becomes ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java requires MD5 and UTF-8 on every platform, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String getOrderStatus(int status) {
        // Codes outside the array give an empty string. For example, 8 gives 已完成, while 11 and -1
        // both give "". Codes 3 and 10 map to the same name.
        return status >= 0 && status < ORDER_STATUS.length ? ORDER_STATUS[status] : "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }
}

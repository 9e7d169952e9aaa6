/*
 * Holds the app's fixed storage directories, all built under rootDir when the class loads, and the
 * remote service addresses. Each directory constant ends with a separator, so a file name can be
 * appended directly.
 */
package com.dx.ybb_user_android.api;

import com.dx.ybb_user_android.utils.FileUtils;

import java.io.File;

public class AppConfig {
    public static final String rootDir = FileUtils.getSDPath() + File.separator + "YbbUser";
    public static final String permissionDir = rootDir + File.separator + "permission" + File.separator;
    public static final String cropImagesDir = rootDir + File.separator + "CropImages" + File.separator;
    public static final String imagesDir = rootDir + File.separator + "Images" + File.separator;
    public static final String downloadDir = rootDir + File.separator + "Download" + File.separator;
    /**
     * These four addresses are not final, so any code can reassign them at runtime, unlike the
     * directory paths above.
     */
    public static String imageUrl = "https://image.example";
    public static String customerUrl = "https://customer.example/";
    public static String uploadUrl = "https://image.example/group1/upload";
    public static String socketUrl = "wss://push.example/wss/websocket/";
}

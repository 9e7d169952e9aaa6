/*
 * Carries one url string, exposed only through its getter.
 */
package com.dx.ybb_user_android.bean;

public class FileResponse {
    String url;

    public String getUrl() {
        return url;
    }
}

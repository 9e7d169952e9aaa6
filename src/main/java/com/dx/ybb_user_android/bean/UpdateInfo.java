/*
 * Holds fields describing an app update, namely size, text contents, download address, force and
 * status flags, and version code and name, with plain accessors. isForce and status are ints that
 * read 0 until set; the other fields are Strings that read null.
 */
package com.dx.ybb_user_android.bean;

public class UpdateInfo {
    String apkSize;
    String contents;
    String downloadAddress;
    /**
     * An int rather than a boolean, so callers decide which values mean forced; unset reads as 0.
     */
    int isForce;
    int status;
    /**
     * A String, so ordering versions needs parsing; compared as text, "10" sorts before "9".
     */
    String versionCode;
    String versionName;

    public String getApkSize() {
        return apkSize;
    }

    public String getContents() {
        return contents;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getStatus() {
        return status;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

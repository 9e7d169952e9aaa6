/*
 * Read-only holder of phone, niackName, account and avatar strings. SettingActivity prefixes
 * avatar with AppConfig.imageUrl before loading it.
 */
package com.dx.ybb_user_android.bean;

/**
 * 用户信息；avatar是相对图片地址
 */
public class UserBean {
    String phone;
    String niackName;
    String account;
    String avatar;

    public String getPhone() {
        return phone;
    }

    public String getNiackName() {
        return niackName;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }
}

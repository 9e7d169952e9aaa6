/*
 * Holds app-wide string values in public static fields: the addresses of three agreement pages,
 * the WeChat open platform app id that YbbApplication.onCreate registers, and two key names.
 */
package com.dx.ybb_user_android;

/**
 * None of the fields is final, so any class can reassign them at runtime, and later readers see
 * the new value.
 */
public class AppConstants {
    /**
     * 隐私协议
     */
    public static String privacyPolicyUrl = "https://web.company.example/notice/privacy.html";
    /**
     * 用户协议
     */
    public static String userAgreementUrl = "https://web.company.example/notice/agreement.html";

    /**
     * 移动信息网络平台服务协议
     */
    public static String mobileAgreementUrl = "https://web.company.example/notice/mobile_agreement.html";

    /**
     * 微信开放平台id
     */
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    /**
     * tokenkey
     */
    public static String tokenKey = "TOKEN_YBB_USER";
    /**
     * 协议状态
     */
    public static String agreePolicyKey = "isAgreePolicy";

}

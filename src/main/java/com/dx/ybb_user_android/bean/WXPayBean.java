/*
 * Carries the six signed fields of a WeChat Pay app request as strings. DepositActivity and
 * WalletActivity copy them one-to-one into a PayReq.
 */
package com.dx.ybb_user_android.bean;

/**
 * 微信支付下单参数
 */
public class WXPayBean {
    String appid;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

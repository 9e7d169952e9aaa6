/*
 * Holds invitation data as four text fields, amount, num, selfCode and url, each null until set.
 */
package com.dx.ybb_user_android.bean;

public class InviteCode {

    /**
     * amount and num are text, so arithmetic needs parsing first, e.g. Integer.parseInt(getNum()).
     */
    String amount;
    String num;
    String selfCode;
    String url;

    public String getAmount() {
        return amount;
    }

    public String getNum() {
        return num;
    }

    public String getSelfCode() {
        return selfCode;
    }

    public String getUrl() {
        return url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSelfCode(String selfCode) {
        this.selfCode = selfCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

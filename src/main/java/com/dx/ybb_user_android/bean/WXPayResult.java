/*
 * Holds one result String with a getter and setter and no other logic.
 */
package com.dx.ybb_user_android.bean;

public class WXPayResult {
    String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

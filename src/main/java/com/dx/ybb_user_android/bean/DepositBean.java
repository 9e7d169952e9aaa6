/*
 * Holds one integer status, which reads 0 until it is set.
 */
package com.dx.ybb_user_android.bean;

public class DepositBean {
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

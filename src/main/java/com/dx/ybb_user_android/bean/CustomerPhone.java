/*
 * Carries a single service telephone number as text; it stays null until setServiceTelephone is
 * called.
 */
package com.dx.ybb_user_android.bean;

public class CustomerPhone {
    String serviceTelephone;

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }
}

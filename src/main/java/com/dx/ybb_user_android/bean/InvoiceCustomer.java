/*
 * Carries one telephone number as text, null until setTelephone is called.
 */
package com.dx.ybb_user_android.bean;

public class InvoiceCustomer {
    String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}

/*
 * Holds an amount and a selection marker, both Strings with plain accessors. Because isSelected is
 * text rather than a boolean, callers test it by comparing strings, and it reads null until set.
 */
package com.dx.ybb_user_android.bean;

public class WalletBean {
    String amount;
    String isSelected;

    public String getAmount() {
        return amount;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}

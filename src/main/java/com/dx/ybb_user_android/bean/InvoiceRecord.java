package com.dx.ybb_user_android.bean;

/**
 * 开票记录
 */
public class InvoiceRecord {
    String id;

    public String getId() {
        return id;
    }
}

/*
 * Describes one invoice record: title, content, amount and creation time as strings, plus the
 * orders it covers.
 */
package com.dx.ybb_user_android.bean;

import java.util.List;

/**
 * 开票记录
 */
public class InvoiceRecord {
    String id;
    String invoiceTitle;
    String invoiceContent;
    String amount;
    String createTime;
    /**
     * Has no initializer, so getOrders returns null until the field is filled.
     */
    List<OrderBean> orders;

    public String getId() {
        return id;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<OrderBean> getOrders() {
        return orders;
    }
}

/*
 * Holds a list of invoice header entries. Each nested Info keeps company, tax number, contact,
 * bank and invoice fields as strings, all read-only.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发票抬头列表
 */
public class InvoiceHeader {
    /**
     * Starts as an empty list, so a new instance returns an empty list rather than null.
     */
    List<Info> list = new ArrayList<>();

    public List<Info> getList() {
        return list;
    }

    /**
     * Serializable, so an entry can be passed whole in an Intent extra. invoiceTitleType is kept
     * as a string, not a number.
     */
    public static class Info implements Serializable {
        String id;
        String companyName;
        String invoiceTaxNo;
        String phone;
        String companyAddress;
        String bankAccount;
        String bankName;
        String invoiceContent;
        String invoiceTitle;
        String invoiceTitleType;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getInvoiceTaxNo() {
            return invoiceTaxNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceTitleType() {
            return invoiceTitleType;
        }
    }
}

/*
 * Plain data holder for one order, with nested classes for its delivery address, after-sale
 * record, logistics note, ordered items and payment. Each field has only a matching getter and
 * setter, with no checks or derived values. Flags and amounts use boxed Boolean and Double, so
 * unset values stay null, while the int fields default to 0.
 */
package com.dx.ybb_user_android.base;

import java.util.List;

/**
 * The fields are package-private, so code in this package can also read and write them without the
 * accessors.
 */
public class OrderInfo {

    /**
     * Nested objects stay null until they are set, so callers have to check them before reading
     * their fields.
     */
    AddressInfo addressInfo;
    AfterSaleInfo afterSaleInfo;
    /**
     * The four allow flags are Boolean objects. A missing value is null, and using one directly in
     * an if or with ! unboxes it and throws NullPointerException.
     */
    Boolean allowAfterSale;
    Boolean allowCancel;
    Boolean allowConfirm;
    Boolean allowPay;
    /**
     * Dates are stored as the strings given, and nothing here parses them or checks their format.
     */
    String completeDate;
    String createDate;
    /**
     * This is an int, so an absent value reads as 0 rather than null.
     */
    int expirePayTime;
    LogisticsInfo logisticsInfo;
    String orderId;
    List<OrderItemList> orderItemList;
    String orderNo;
    String orderStatus;
    String orderStatusName;
    PayInfo payInfo;
    /**
     * The total is a boxed Double that is null when unset, so unboxing it for arithmetic throws.
     */
    Double totalAmount;

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public AfterSaleInfo getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public Boolean getAllowAfterSale() {
        return allowAfterSale;
    }

    public Boolean getAllowCancel() {
        return allowCancel;
    }

    public Boolean getAllowConfirm() {
        return allowConfirm;
    }

    public Boolean getAllowPay() {
        return allowPay;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getExpirePayTime() {
        return expirePayTime;
    }

    public LogisticsInfo getLogisticsInfo() {
        return logisticsInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this order, and null is
     * returned when the list was never set.
     */
    public List<OrderItemList> getOrderItemList() {
        return orderItemList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAfterSaleInfo(AfterSaleInfo afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    public void setAllowAfterSale(Boolean allowAfterSale) {
        this.allowAfterSale = allowAfterSale;
    }

    public void setAllowCancel(Boolean allowCancel) {
        this.allowCancel = allowCancel;
    }

    public void setAllowConfirm(Boolean allowConfirm) {
        this.allowConfirm = allowConfirm;
    }

    public void setAllowPay(Boolean allowPay) {
        this.allowPay = allowPay;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpirePayTime(int expirePayTime) {
        this.expirePayTime = expirePayTime;
    }

    public void setLogisticsInfo(LogisticsInfo logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Keeps the reference it is given, so later changes to that list show up here.
     */
    public void setOrderItemList(List<OrderItemList> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * This is an inner class, not a static one. Each instance holds a reference to an enclosing
     * OrderInfo, and plain code can create one only through an order, as order.new AddressInfo().
     */
    public class AddressInfo {
        String address;
        String name;
        String phone;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Unlike the other nested classes, its fields are public, so any code can read or change them
     * without the setters.
     */
    public class AfterSaleInfo {
        public String afterSaleContent;
        public String afterSaleDate;
        /**
         * Both image lists are stored and returned by reference, the same way orderItemList is.
         */
        public List<String> afterSaleImageList;
        public String handlingDate;
        public List<String> handlingImageList;
        public String handlingSuggestion;

        public String getAfterSaleContent() {
            return afterSaleContent;
        }

        public String getAfterSaleDate() {
            return afterSaleDate;
        }

        public List<String> getAfterSaleImageList() {
            return afterSaleImageList;
        }

        public String getHandlingDate() {
            return handlingDate;
        }

        public List<String> getHandlingImageList() {
            return handlingImageList;
        }

        public String getHandlingSuggestion() {
            return handlingSuggestion;
        }

        public void setAfterSaleContent(String afterSaleContent) {
            this.afterSaleContent = afterSaleContent;
        }

        public void setAfterSaleDate(String afterSaleDate) {
            this.afterSaleDate = afterSaleDate;
        }

        public void setAfterSaleImageList(List<String> afterSaleImageList) {
            this.afterSaleImageList = afterSaleImageList;
        }

        public void setHandlingDate(String handlingDate) {
            this.handlingDate = handlingDate;
        }

        public void setHandlingImageList(List<String> handlingImageList) {
            this.handlingImageList = handlingImageList;
        }

        public void setHandlingSuggestion(String handlingSuggestion) {
            this.handlingSuggestion = handlingSuggestion;
        }
    }

    /**
     * Inner class like AddressInfo, holding a content string and a send date string.
     */
    public class LogisticsInfo {

        String content;
        String sendDate;

        public String getContent() {
            return content;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }
    }

    /**
     * Each instance describes one ordered item; orderItemList holds many of them.
     */
    public class OrderItemList {

        /**
         * count is an int that defaults to 0, while price is a boxed Double that can be null.
         */
        int count;
        String imageUrl;
        Double price;
        String productName;
        String standardName;

        public int getCount() {
            return count;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Double getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }
    }

    /**
     * Inner class holding the payment record: a failure reason, a list of image strings, a pay
     * date string and an int pay way.
     */
    public class PayInfo {

        String failReason;
        List<String> imageList;
        String payDate;
        /**
         * This class does not interpret the int values, and an unset value reads as 0.
         */
        int payWay;

        public String getFailReason() {
            return failReason;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getPayDate() {
            return payDate;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }
    }

}

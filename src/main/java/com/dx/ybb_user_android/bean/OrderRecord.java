/*
 * Holds one page of order records: four int paging counters (total, pageNum, pageSize, pages) plus
 * a list of Order entries, each a flat set of fields with plain getters and setters. No method
 * computes anything, so whatever fills these fields alone decides their values, and every value is
 * read back unchanged. Order is a non-static inner class, so each instance is tied to an enclosing
 * OrderRecord. The trailing comments on Order's fields show sample values in a key/value form,
 * some quoted and some bare numbers, which does not always match the Java type chosen.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No method here keeps the counters consistent with each other or with list; for example, total
 * stays 0 while list holds three orders unless setTotal is called.
 */
public class OrderRecord {
    /**
     * The four paging ints default to 0 until set, so 0 cannot be told apart from a value that was
     * never supplied.
     */
    int total;
    int pageNum;
    int pageSize;
    int pages;
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list on a fresh instance; this
     * holds only until setList is given null.
     */
    List<Order> list=new ArrayList<>();

    /**
     * Order is a non-static inner class, so Java needs an enclosing OrderRecord instance to
     * construct one, and each instance keeps a hidden reference to that outer object.
     */
    public class Order implements Serializable {
        String additional;   //":"",
        String appointTime;   //":"2020-11-30 00:00:01",
        String cardName;   //":"",
        String cardType;   //":"",
        String cartImg;   //":"d35c5c07-9976-42fc-b022-c24e7d562f9f.jpg",
        /**
         * Kept as a String although the sample shows a bare number, so callers must parse it
         * before any numeric use.
         */
        String cartTypeId;   //":1,
        String contactName;
        String contactNameEnd;   //":"",
        String contactTel;
        String contactTelEnd;   //":"",
        String createTime;   //":"2020-11-30 10:46:53",
        /**
         * An int, so it reads 0 until set, the same value the sample shows.
         */
        int createWhere;   //":1,
        String customerId;   //":2,
        String departurePlace;   //":"离起始点最近的一个站点名称",
        String departurePlaceName;
        String destRegion;   //":"目的地区域",
        String destination;   //":"离目的点最近的一个站点名称",
        String destinationName;
        /**
         * A String although the sample shows 4.22, so arithmetic or sorting by distance needs
         * parsing first; string order puts "10" before "4.22".
         */
        String distance;   //":4.22,
        /**
         * The three prices are doubles here while the samples show quoted text such as "0.00", and
         * OrderResponse keeps the same prices as Strings, so code passing prices between the two
         * types must convert them.
         */
        double finalPrice;   //":"0.00",
        int followPeople;   //":0,
        double frontPrice;   //":"0.00",
        /**
         * The id is a String although the sample shows 1, so comparisons between ids are text
         * comparisons.
         */
        String id;   //":1,
        double initialPrice;   //":"0.00",
        /**
         * The four start and end coordinates are Strings, so map or distance code must parse each
         * one and handle null when a value was never set.
         */
        String lngEndX;
        String lngEndY;
        String lngStartX;
        String lngStartY;
        String orderRemark;   //":"",
        String orderSn;   //":"202011301046537978780539530283",
        /**
         * Points and followPeople are ints that default to 0, like status.
         */
        int points;   //":0,
        /**
         * The sample shows a bare 0, but the field is a String, so a check against 0 must compare
         * text or parse first.
         */
        String receiveCar;   //":0,
        String receiveId;   //":0,
        String startRegion;   //":"起点所在地区",
        /**
         * An int status that defaults to 0; no method here checks it against a fixed set of
         * values.
         */
        int status;   //":0,
        String updateTime;   //":"2020-11-30 10:52:25"
        String tonnage;

        public String getAdditional() {
            return additional;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCartImg() {
            return cartImg;
        }

        public String getCartTypeId() {
            return cartTypeId;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactNameEnd() {
            return contactNameEnd;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getContactTelEnd() {
            return contactTelEnd;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateWhere() {
            return createWhere;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDeparturePlace() {
            return departurePlace;
        }

        public String getDeparturePlaceName() {
            return departurePlaceName;
        }

        public String getDestRegion() {
            return destRegion;
        }

        public String getDestination() {
            return destination;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public String getDistance() {
            return distance;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public int getFollowPeople() {
            return followPeople;
        }

        public double getFrontPrice() {
            return frontPrice;
        }

        public String getId() {
            return id;
        }

        public double getInitialPrice() {
            return initialPrice;
        }

        public String getLngEndX() {
            return lngEndX;
        }

        public String getLngEndY() {
            return lngEndY;
        }

        public String getLngStartX() {
            return lngStartX;
        }

        public String getLngStartY() {
            return lngStartY;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getPoints() {
            return points;
        }

        public String getReceiveCar() {
            return receiveCar;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public String getStartRegion() {
            return startRegion;
        }

        public int getStatus() {
            return status;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCartImg(String cartImg) {
            this.cartImg = cartImg;
        }

        public void setCartTypeId(String cartTypeId) {
            this.cartTypeId = cartTypeId;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactNameEnd(String contactNameEnd) {
            this.contactNameEnd = contactNameEnd;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public void setContactTelEnd(String contactTelEnd) {
            this.contactTelEnd = contactTelEnd;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateWhere(int createWhere) {
            this.createWhere = createWhere;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDeparturePlace(String departurePlace) {
            this.departurePlace = departurePlace;
        }

        public void setDeparturePlaceName(String departurePlaceName) {
            this.departurePlaceName = departurePlaceName;
        }

        public void setDestRegion(String destRegion) {
            this.destRegion = destRegion;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setFollowPeople(int followPeople) {
            this.followPeople = followPeople;
        }

        public void setFrontPrice(double frontPrice) {
            this.frontPrice = frontPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitialPrice(double initialPrice) {
            this.initialPrice = initialPrice;
        }

        public void setLngEndX(String lngEndX) {
            this.lngEndX = lngEndX;
        }

        public void setLngEndY(String lngEndY) {
            this.lngEndY = lngEndY;
        }

        public void setLngStartX(String lngStartX) {
            this.lngStartX = lngStartX;
        }

        public void setLngStartY(String lngStartY) {
            this.lngStartY = lngStartY;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setReceiveCar(String receiveCar) {
            this.receiveCar = receiveCar;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public void setStartRegion(String startRegion) {
            this.startRegion = startRegion;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this record.
     */
    public List<Order> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the given reference as is; passing null makes later getList calls return null.
     */
    public void setList(List<Order> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

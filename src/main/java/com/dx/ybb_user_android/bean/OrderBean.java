/*
 * Holds the data of one order: departure and destination with names and text coordinates,
 * appointment time, contact, card type, prices, distance, points, status, and customer and
 * receiver ids. It also carries pageNum and pageSize fields. Every member is a plain getter or
 * setter, so nothing is checked or computed here. Being Serializable, an order can be written to a
 * Java object stream as one unit.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * Reference fields, meaning the strings and the two Doubles, are null until set, so callers
     * must null-check them before use.
     */
    String additional;
    String appointTime;
    String cardType;
    String contactName;
    String contactTel;
    /**
     * createWhere, points and status are primitive ints that read 0 when unset, so a missing value
     * looks the same as an explicit 0.
     */
    int createWhere;
    String customerId;
    String departurePlace;
    String departurePlaceName;
    String destination;
    String destinationName;
    /**
     * distance is a boxed Double that may be null; unboxing it, as in double d = getDistance(),
     * then throws NullPointerException.
     */
    Double distance;
    /**
     * finalPrice and initialPrice are text while frontPrice is a Double, so combining them needs
     * parsing first, e.g. Double.parseDouble("120.5") - getFrontPrice().
     */
    String finalPrice;
    /**
     * followPeople is text here, whereas OrderDetail holds a field of the same name as an int.
     */
    String followPeople;
    Double frontPrice; //订金
    String id;
    String initialPrice;
    /**
     * lngEndX/lngEndY and lngStartX/lngStartY hold the end and start coordinates as text, so parse
     * them before any numeric use.
     */
    String lngEndX;
    String lngEndY;
    String lngStartX;
    String lngStartY;
    String orderRemark;
    String orderSn;
    /**
     * pageNum and pageSize are text and sit beside the order fields, so one object can carry both
     * order data and paging values.
     */
    String pageNum;
    String pageSize;
    int points;
    String receiveCar;
    String receiveId;
    int status;


    public String getAdditional() {
        return additional;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getCardType() {
        return cardType;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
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

    public String getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public Double getDistance() {
        return distance;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getFollowPeople() {
        return followPeople;
    }

    public Double getFrontPrice() {
        return frontPrice;
    }

    public String getId() {
        return id;
    }

    public String getInitialPrice() {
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

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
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

    public int getStatus() {
        return status;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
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

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFollowPeople(String followPeople) {
        this.followPeople = followPeople;
    }

    /**
     * Accepts null, after which unboxing getFrontPrice() into a double throws
     * NullPointerException.
     */
    public void setFrontPrice(Double frontPrice) {
        this.frontPrice = frontPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialPrice(String initialPrice) {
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

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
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

    /**
     * Stores any int as given; no range or transition check is applied here.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}

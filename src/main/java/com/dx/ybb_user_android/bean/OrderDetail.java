/*
 * Holds the detail of one order: route names and text coordinates, contacts for both ends, card
 * and cart data, prices, distance, tonnage, receiver name and phone, points, status and time
 * stamps. All members are plain getters and setters. Being Serializable, a whole detail can be
 * written to a Java object stream as one unit.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    String additional;
    String appointTime;
    String avatar;
    String cardNumber;
    String cardType;
    String cart;
    String contactName;
    /**
     * contactNameEnd and contactTelEnd are separate fields next to contactName and contactTel, so
     * each pair must be read and set on its own.
     */
    String contactNameEnd;
    String contactTel;
    String contactTelEnd;
    String createTime;
    /**
     * createWhere, followPeople, points and status are primitive ints that read 0 when unset, so
     * an absent value and an explicit 0 look alike.
     */
    int createWhere;
    String customerId;
    String departurePlace;
    String departurePlaceName;
    String destination;
    String destinationName;
    /**
     * distance is text here while OrderBean keeps distance as a Double, so copying between them
     * needs conversion, e.g. Double.parseDouble("12.3").
     */
    String distance;
    /**
     * duePrice is text while finalPrice, frontPrice and initialPrice are Doubles, so arithmetic
     * that mixes them needs parsing first.
     */
    String duePrice;
    /**
     * finalPrice and initialPrice are Doubles here but Strings in OrderBean; being boxed, they may
     * be null, and unboxing null throws NullPointerException.
     */
    Double finalPrice;
    /**
     * followPeople is an int here but a String in OrderBean, so values moved between the two
     * classes must be converted.
     */
    int followPeople;
    Double frontPrice;
    String id;
    Double initialPrice;
    /**
     * The four coordinates are text and null until set, so parse them before any numeric use.
     */
    String lngEndX;
    String lngEndY;
    String lngStartX;
    String lngStartY;
    String orderRemark;
    String orderSn;
    /**
     * phone, realName and avatar are plain text, null until set.
     */
    String phone;
    int points;
    String realName;
    String receiveCar;
    String receiveId;
    String receiveName;
    int status;
    /**
     * tonnage is stored as text, so numeric checks on it need parsing first.
     */
    String tonnage;
    String updateTime;


    /**
     * Returns receiveName exactly as getReceiveName does, so callers get the same value through
     * either name.
     */
    public String gerReceiveName() {
        return receiveName;
    }

    public String getAdditional() {
        return additional;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCart() {
        return cart;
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

    public String getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuePrice() {
        return duePrice;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public int getFollowPeople() {
        return followPeople;
    }

    /**
     * Returns the boxed frontPrice, which is null if it was never set.
     */
    public Double getFrontPrice() {
        return frontPrice;
    }

    public String getId() {
        return id;
    }

    public Double getInitialPrice() {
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

    public String getPhone() {
        return phone;
    }

    public int getPoints() {
        return points;
    }

    public String getRealName() {
        return realName;
    }

    public String getReceiveCar() {
        return receiveCar;
    }

    public String getReceiveId() {
        return receiveId;
    }

    /**
     * Reads the same field as gerReceiveName above.
     */
    public String getReceiveName() {
        return receiveName;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCart(String cart) {
        this.cart = cart;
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

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuePrice(String duePrice) {
        this.duePrice = duePrice;
    }

    /**
     * Accepts null, after which unboxing getFinalPrice() throws NullPointerException.
     */
    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFollowPeople(int followPeople) {
        this.followPeople = followPeople;
    }

    public void setFrontPrice(Double frontPrice) {
        this.frontPrice = frontPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialPrice(Double initialPrice) {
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores any int, negative values included.
     */
    public void setPoints(int points) {
        this.points = points;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReceiveCar(String receiveCar) {
        this.receiveCar = receiveCar;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    /**
     * Stores any int; no range or transition check is applied here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

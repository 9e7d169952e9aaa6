/*
 * Holds a single order's contact details, departure and destination, prices and id, with plain
 * getters and setters and no logic. Every field, including the three prices and the id, is a
 * String, unlike the numeric price fields in OrderRecord.Order. Reading a price as a number
 * therefore needs parsing, and a field that was never set reads as null rather than zero.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    String appointTime;//":"2020-11-30 00:00:01",
    String contactName;
    String contactTel;
    String departurePlace;//":"离起始点最近的一个站点名称",
    String departurePlaceName;
    String destination;//":"离目的点最近的一个站点名称",
    String destinationName;
    /**
     * Prices are text here, so "0.00" and "0" are different strings even though they are the same
     * amount; compare after parsing.
     */
    String finalPrice;//":"0.00",
    String frontPrice;//":"0.00",
    String id;//":1,
    /**
     * The sample shows a bare 0.14, yet the value is stored as text and must be parsed for any
     * arithmetic.
     */
    String initialPrice;//":0.14

    public String getAppointTime() {
        return appointTime;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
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

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getFrontPrice() {
        return frontPrice;
    }

    public String getId() {
        return id;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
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

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFrontPrice(String frontPrice) {
        this.frontPrice = frontPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }
}

/*
 * Holds one address as five text fields (address, addressInfo, lat, lng, region). It can be built
 * all at once through the five-argument constructor, or built empty and filled through the
 * setters. Being Serializable, it can be written whole to a Java object stream.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    /**
     * Each field starts as "", so an instance from the no-argument constructor returns empty
     * strings, not null, until set; the five-argument constructor can still store null.
     */
    public String address ="";
    public String addressInfo ="";
    /**
     * lat and lng are text, so math needs parsing first, e.g. Double.parseDouble(getLat()), which
     * throws on the "" default.
     */
    public String lat ="";
    public String lng ="";
    public String region ="";

    public AddressInfo(String address, String addressInfo, String lat, String lng, String region) {
        this.address = address;
        this.addressInfo = addressInfo;
        this.lat = lat;
        this.lng = lng;
        this.region = region;
    }

    public AddressInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRegion() {
        return region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}

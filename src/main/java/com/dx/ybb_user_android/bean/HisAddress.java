/*
 * Holds an address record: a full and a short address name, start and destination regions, and a
 * start point as two text coordinates. It declares Parcelable and overrides that interface's two
 * methods, while its getters and setters carry no logic.
 */
package com.dx.ybb_user_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HisAddress implements Parcelable {

    String addressName;
    String addressNameSimple;
    String destRegion;
    /**
     * lngStartX and lngStartY are text and null until set, so parse them before any numeric use.
     */
    String lngStartX;
    String lngStartY;
    String startRegion;

    public String getAddressName() {
        return addressName;
    }

    public String getAddressNameSimple() {
        return addressNameSimple;
    }

    public String getDestRegion() {
        return destRegion;
    }

    public String getLngStartX() {
        return lngStartX;
    }

    public String getLngStartY() {
        return lngStartY;
    }

    public String getStartRegion() {
        return startRegion;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressNameSimple(String addressNameSimple) {
        this.addressNameSimple = addressNameSimple;
    }

    public void setDestRegion(String destRegion) {
        this.destRegion = destRegion;
    }

    public void setLngStartX(String lngStartX) {
        this.lngStartX = lngStartX;
    }

    public void setLngStartY(String lngStartY) {
        this.lngStartY = lngStartY;
    }

    public void setStartRegion(String startRegion) {
        this.startRegion = startRegion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

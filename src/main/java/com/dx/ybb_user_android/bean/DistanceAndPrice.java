/*
 * Carries a distance and a price, both as strings, read through getters only.
 */
package com.dx.ybb_user_android.bean;

public class DistanceAndPrice {
    String distance;
    String price;

    public String getDistance() {
        return distance;
    }

    public String getPrice() {
        return price;
    }
}

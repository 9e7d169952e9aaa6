package com.dx.ybb_user_android.bean;

/**
 * "0.0" means the driver's position is not known.
 */
public class DriverLocation {
    public String lat;
    public String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}

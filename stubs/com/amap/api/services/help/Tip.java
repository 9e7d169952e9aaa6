// Stand-in for com.amap.api.services.help.Tip (AMap search SDK).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String address;
    private final LatLonPoint point;
    private final String district;

    Tip(String name, String address, LatLonPoint point, String district) {
        this.name = name;
        this.address = address;
        this.point = point;
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    /** Province, city (when it differs from the province) and district, e.g. "北京市东城区". */
    public String getDistrict() {
        return district;
    }
}

/*
 * Holds a postal address: recipient name, mobile, street text, and province, city and county each
 * as an id plus a display name. Being Serializable lets it ride in Intent extras.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;

/**
 * 邮寄地址；isDefault为1表示默认地址
 */
public class MailAddress implements Serializable {
    String id;
    String name;
    String mobile;
    String address;
    String provinceId;
    String provinceName;
    String cityId;
    String cityName;
    String countyId;
    String countyName;
    /**
     * The only int field; everything else, ids included, is a string, and there are no setters.
     */
    int isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public int getIsDefault() {
        return isDefault;
    }
}

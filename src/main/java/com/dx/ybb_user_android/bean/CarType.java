/*
 * Holds a vehicle type as four strings, tonnage included, with a getter and a setter for each.
 * Being Serializable lets it travel in Intent extras or a Bundle.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;

/**
 * 车辆类型；cardImg是完整的图片地址
 */
public class CarType implements Serializable {
    String id;
    String name;
    String cardImg;
    String tonnage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }
}

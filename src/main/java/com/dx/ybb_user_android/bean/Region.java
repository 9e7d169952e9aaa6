/*
 * Pairs a string id with a display name, each with a getter and a setter.
 */
package com.dx.ybb_user_android.bean;

/**
 * 省市区
 */
public class Region {
    String id;
    String name;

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
}

/*
 * Carries a single id string, null until setId is called.
 */
package com.dx.ybb_user_android.bean;

public class MessageBean {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

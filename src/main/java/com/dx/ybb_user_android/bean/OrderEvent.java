/*
 * Pairs an operation's content text with its time string; both are null until set.
 */
package com.dx.ybb_user_android.bean;

public class OrderEvent {
    String optContent; //操作内容
    /**
     * optTime is kept as text, not as a date type.
     */
    String optTime;

    public String getOptContent() {
        return optContent;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptContent(String optContent) {
        this.optContent = optContent;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }
}

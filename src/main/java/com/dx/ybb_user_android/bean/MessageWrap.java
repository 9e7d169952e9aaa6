/*
 * Pairs a message string with an optional JSON text. getInstance builds one through the private
 * constructor, which leaves jsonStr null, while the public two-argument constructor sets both.
 */
package com.dx.ybb_user_android.bean;

public class MessageWrap {
    /**
     * Both fields are public, so code may read or change them directly without going through the
     * setters.
     */
    public String message;
    public String jsonStr;

    private MessageWrap(String message) {
        this.message = message;
    }

    public MessageWrap(String message, String jsonStr){
        this.message = message;
        this.jsonStr = jsonStr;
    }

    public static MessageWrap getInstance(String msg){
        MessageWrap wrap = new MessageWrap(msg);
        return wrap;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public String getMessage() {
        return message;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

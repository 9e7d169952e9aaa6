package com.dx.ybb_user_android.base;

/**
 * Envelope of every reply: code 200 or 0 means success, 401 an expired login, any other code an
 * error whose text is msg.
 */
public class BaseResponse<T> {
    int code;
    String msg;
    T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

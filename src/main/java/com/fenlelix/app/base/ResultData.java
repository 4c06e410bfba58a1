package com.fenlelix.app.base;

/**
 * The server's reply envelope: code 200 is success, any other code carries its message in msg.
 */
public class ResultData<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

package com.fenlelix.app.b;

/**
 * WeChat's answer to a SendAuth request: its code and the transaction the request was sent with.
 */
public class WeChatAuthEvent {

    private final String code;
    private final String transaction;

    public WeChatAuthEvent(String code, String transaction) {
        this.code = code;
        this.transaction = transaction;
    }

    public String getCode() {
        return code;
    }

    public String getTransaction() {
        return transaction;
    }
}

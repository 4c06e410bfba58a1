package com.fenlelix.app.b;

/**
 * A WeChat pay success, carrying the extData the pay request was sent with.
 */
public class TokenHolder {

    private final String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

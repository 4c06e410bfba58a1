package com.fenlelix.app.modules.user.entity;

import java.io.Serializable;

/**
 * The WeChat user a phone is to be bound to; handed to the binding screen as an extra.
 */
public class WxUserInfoEntity implements Serializable {

    private String openId;

    public String getOpenId() {
        return openId;
    }
}

package com.fenlelix.app.modules.user.entity;

/**
 * Reply of the WeChat log-in: the logged-in user when the WeChat account has a phone bound,
 * else the WeChat user to bind a phone to.
 */
public class WxLoginEntity {

    private boolean bindPhone;
    private UserEntity userLoginInfo;
    private WxUserInfoEntity wxUserInfo;

    public boolean isBindPhone() {
        return bindPhone;
    }

    public UserEntity getUserLoginInfo() {
        return userLoginInfo;
    }

    public WxUserInfoEntity getWxUserInfo() {
        return wxUserInfo;
    }
}

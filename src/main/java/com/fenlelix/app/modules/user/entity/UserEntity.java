/*
 * Serializable holder of the logged-in user's fields, filled from the server reply and read only
 * through getters. getEncryptionMobile builds a masked phone number for display from mobile; every
 * other getter returns its field unchanged.
 */
package com.fenlelix.app.modules.user.entity;

import java.io.Serializable;

/**
 * The logged-in user as the server returns it; stored under KEY_USER_BEAN. Its token goes with
 * every request.
 */
public class UserEntity implements Serializable {

    private String userId;
    private String token;
    private String mobile;
    private String area;
    private String nickName;
    private String avatar;
    private String sportId;
    private String wechatNickName;
    private boolean bindWxOpen;
    private boolean useWxMa;
    private boolean officeAdmin;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The phone number with its middle digits hidden.
     */
    public String getEncryptionMobile() {
        // A null number, or one shorter than seven characters, is returned unchanged, because the
        // mask needs three leading and four trailing characters.
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        // Keeps the first three and the last four characters around four asterisks: 13812345678
        // gives 138****5678. The asterisks hide digits only when there are more than seven
        // characters, so 1234567 gives 123****4567.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public String getArea() {
        return area;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSportId() {
        return sportId;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public boolean isBindWxOpen() {
        return bindWxOpen;
    }

    public boolean isUseWxMa() {
        return useWxMa;
    }

    public boolean isOfficeAdmin() {
        return officeAdmin;
    }
}

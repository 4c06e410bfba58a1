package com.fenlelix.app.modules.im.entity;

import java.io.Serializable;

/**
 * The user's IM account and its token, fetched from the app's server; stored under
 * KEY_IM_USER_BEAN.
 */
public class IMUserInfo implements Serializable {

    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }
}

package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of api/c/userindex/info: whose home page.
 */
public class UserHomeQo {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

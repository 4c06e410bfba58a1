package com.fenlelix.app.modules.home.entity.qo;

/**
 * Makes the given IM account the user's friend.
 */
public class UseraddFriendAutoQo {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

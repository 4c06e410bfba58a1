package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of api/user/editUserInfo: the profile fields to change.
 */
public class UpdateUserQo {

    private String nickName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

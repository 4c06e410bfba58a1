package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of api/user/closeAccountApply: why the account is to be closed.
 */
public class CloseAccountQo {

    private String reason;

    public void setReason(String reason) {
        this.reason = reason;
    }
}

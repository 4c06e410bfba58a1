package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of the one-click log-in: the carrier's token and an id of the request.
 */
public class oneClickLoginQo {

    private String accessToken;
    private String outId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }
}

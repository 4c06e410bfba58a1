package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of the send-code request: the phone and its country code.
 */
public class SmsQo {

    private String mobile;
    private String area;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setArea(String area) {
        this.area = area;
    }
}

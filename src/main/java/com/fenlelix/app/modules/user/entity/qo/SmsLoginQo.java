/*
 * Request body for the SMS-code log-in. Through its setters it pairs the captcha with the mobile
 * and area the code was sent to.
 */
package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of the SMS code log-in.
 */
public class SmsLoginQo {

    private String captcha;
    private String mobile;
    private String area;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setArea(String area) {
        this.area = area;
    }
}

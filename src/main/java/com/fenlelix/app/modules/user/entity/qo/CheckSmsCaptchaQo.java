package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of api/sms/checkSmsCaptcha: the code sent to a phone.
 */
public class CheckSmsCaptchaQo {

    private String mobile;
    private String area;
    private String captcha;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}

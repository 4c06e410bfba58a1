package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body binding a phone, checked by its SMS code, to a WeChat user.
 */
public class WxBindMobileQo {

    private String openId;
    private String mobile;
    private String area;
    private String captcha;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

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

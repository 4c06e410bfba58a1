package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of api/user/editPassword and api/user/c/registe: the phone, its SMS code and the new
 * password.
 */
public class ResetpwdQo {

    private String captcha;
    private String mobile;
    private String password;
    private String area;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setArea(String area) {
        this.area = area;
    }
}

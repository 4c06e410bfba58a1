package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of the WeChat log-in and bind: the code WeChat handed back.
 */
public class WxLoginQo {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}

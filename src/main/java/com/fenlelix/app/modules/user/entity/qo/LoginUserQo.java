/*
 * Request body for the password log-in, filled through setters. The area goes with the mobile, as
 * in the other phone bodies.
 */
package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of the password log-in.
 */
public class LoginUserQo {

    private String mobile;
    private String password;
    private String area;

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

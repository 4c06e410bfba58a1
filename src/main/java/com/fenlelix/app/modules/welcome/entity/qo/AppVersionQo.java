package com.fenlelix.app.modules.welcome.entity.qo;

/**
 * Body of the version check: the platform whose latest version is asked for.
 */
public class AppVersionQo {

    private String appType = "android";
}

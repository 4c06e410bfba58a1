package com.fenlelix.app.modules.welcome.entity;

/**
 * The latest published version: its code (compared with the installed one), name, notes and
 * download address.
 */
public class AppVersionEntity {

    private String appVersionCode;
    private String appVersionName;
    private String updateContent;
    private String downloadUrl;

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

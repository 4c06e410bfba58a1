package com.fenlelix.app.modules.business.entity;

/**
 * The order's contact, answered by a code check before the write-off is confirmed.
 */
public class CheckResultVO {

    private String contactName;
    private String contactMobile;

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }
}

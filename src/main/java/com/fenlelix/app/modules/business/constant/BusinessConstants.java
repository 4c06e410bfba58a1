package com.fenlelix.app.modules.business.constant;

/**
 * Values the shop screens share.
 */
public class BusinessConstants {

    /**
     * The "Status" of the all tab: no status, so the list is not filtered.
     */
    public static final String STATUS_ALL = null;
}

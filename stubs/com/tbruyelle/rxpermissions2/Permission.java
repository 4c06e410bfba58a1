// Stand-in for RxPermissions 2 Permission (not served by Maven Central).
package com.tbruyelle.rxpermissions2;

/** The answer for one permission. */
public class Permission {

    public final String name;
    public final boolean granted;
    /** False after a denial means "don't ask again" was chosen. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

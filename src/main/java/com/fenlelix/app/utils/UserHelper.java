/*
 * Decides whether a user is logged in by reading two stored values.
 */
package com.fenlelix.app.utils;

import android.content.Context;

import com.fenlelix.app.core.utils.DataHelper;

/**
 * Whether a log-in is stored.
 */
public class UserHelper {

    private UserHelper() {
    }

    public static boolean isLogin(Context context) {
        // Both must hold: the stored login state equals "Successful" and a user record is stored.
        // Either one alone returns false.
        return "Successful".equals(DataHelper.getStringSF(context, "LOGIN_STATE"))
                && DataHelper.getDeviceData(context, "KEY_USER_BEAN") != null;
    }
}

package com.fenlelix.app.utils;

import android.content.Context;

import com.fenlelix.app.core.utils.DataHelper;

/**
 * Ties this device's push token to the logged-in user. No push service is built in, so the
 * binding is only recorded (key "PUSH_BINDING": the token bound), and cleared on unbind.
 */
public class UserPushUtils {

    private UserPushUtils() {
    }

    /**
     * A device without a push token (none received yet) binds nothing.
     */
    public static void binding(Context context, String deviceToken) {
        if (deviceToken != null) {
            DataHelper.setStringSF(context, "PUSH_BINDING", deviceToken);
        }
    }

    public static void unbind(Context context) {
        DataHelper.removeSF(context, "PUSH_BINDING");
    }
}

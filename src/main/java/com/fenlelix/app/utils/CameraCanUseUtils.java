package com.fenlelix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenlelix.app.core.utils.AppUtils;

/**
 * Sends the user to grant the camera by hand.
 */
public class CameraCanUseUtils {

    private CameraCanUseUtils() {
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void toCAMERAAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        AppUtils.startActivity(context, intent);
    }
}

/*
 * Shows an update dialog for a published version. The title is formatted with the version name,
 * the message is the update notes, "later" closes the dialog, and "update now" opens the download
 * address.
 */
package com.fenlelix.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.fenlelix.app.R;
import com.fenlelix.app.modules.welcome.entity.AppVersionEntity;

/**
 * The update prompt: the new version's name and notes; "update now" opens its download address.
 */
public class VersionUpdateUtils {

    /**
     * The activity must still be alive to show the dialog. The entity's download address is parsed
     * only when "update now" is tapped.
     */
    public void update(Activity activity, AppVersionEntity entity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.version_update_title, entity.getAppVersionName()))
                .setMessage(entity.getUpdateContent())
                .setNegativeButton(R.string.version_update_later, null)
                .setPositiveButton(R.string.version_update_now, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()))))
                .show();
    }
}

// Stand-in for PictureSelector 2.x PictureSelector (not served by Maven Central): only the external preview.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;
    private int mThemeStyle;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        mThemeStyle = themeStyleId;
        return this;
    }

    /** Opens a full-screen preview of the medias showing the one at {@code position}. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(mActivity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_MEDIAS, new ArrayList<>(medias));
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_THEME, mThemeStyle);
        mActivity.startActivity(intent);
    }
}

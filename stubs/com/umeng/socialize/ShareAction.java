// Service stand-in for Umeng share ShareAction (not served by Maven Central): no network, no platform apps.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds a share and reports its outcome to the listener: onStart then onResult for a chosen
 * platform, onError when no platform is set.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        if (listener == null) return;
        if (platform == null) {
            listener.onError(null, new IllegalStateException("no share platform set"));
            return;
        }
        listener.onStart(platform);
        listener.onResult(platform);
    }
}

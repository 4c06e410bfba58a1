// Service stand-in for Umeng share ShareAction (not served by Maven Central): no network; it hands
// the share to the platform's app when that app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds a share and reports its outcome to the listener: onStart, then onResult once the
 * platform's app took the link and title (an ACTION_SEND to its package), or onError when no
 * platform is set or its app is not installed ("没有安装应用").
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
        String app = platform == SHARE_MEDIA.SINA ? "com.sina.weibo"
                : platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        listener.onStart(platform);
        try {
            activity.getPackageManager().getPackageInfo(app, 0);
            activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(app).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, web.getTitle() + " " + web.toUrl()));
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new IllegalStateException("没有安装应用"));
            return;
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
            return;
        }
        listener.onResult(platform);
    }
}

// Stand-in for Umeng share SHARE_MEDIA (not served by Maven Central).
package com.umeng.socialize.bean;

/** The share platforms the app offers. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}

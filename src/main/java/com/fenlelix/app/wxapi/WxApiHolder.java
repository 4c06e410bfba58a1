/*
 * Keeps one static IWXAPI that init creates and registers. The two WeChat entry activities read
 * api, which stays null until init runs, so init must come before any WeChat callback.
 */
package com.fenlelix.app.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat API, registered once by the Application.
 */
public class WxApiHolder {

    public static final String APP_ID = "wx0000000000000000";

    public static IWXAPI api;

    private WxApiHolder() {
    }

    public static void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }
}

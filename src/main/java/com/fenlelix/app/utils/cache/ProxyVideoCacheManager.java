package com.fenlelix.app.utils.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The one video cache proxy of the app: videos play through it and are kept while they play.
 */
public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {
    }

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }
}

// Service stand-in for the NetEase IM SDK NIMClient: the IM servers are out of reach, so log-in is local.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry to the IM client. Log-in succeeds for any non-empty account and token (status LOGINED),
 * fails with code 302 otherwise; log-out returns to UNLOGIN.
 */
public class NIMClient {

    private static StatusCode status = StatusCode.UNLOGIN;

    private static final AuthService AUTH_SERVICE = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final boolean ok = info != null && notEmpty(info.getAccount()) && notEmpty(info.getToken());
            status = ok ? StatusCode.LOGINED : StatusCode.UNLOGIN;
            return new AbortableFuture<LoginInfo>() {
                @Override
                public void setCallback(RequestCallback<LoginInfo> callback) {
                    if (callback == null) return;
                    if (ok) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailed(302);
                    }
                }

                @Override
                public boolean abort() {
                    return false;
                }
            };
        }

        @Override
        public void logout() {
            status = StatusCode.UNLOGIN;
        }
    };

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static StatusCode getStatus() {
        return status;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) return (T) AUTH_SERVICE;
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }
}

// Sign-in service stand-in for the carrier one-click login SDK's PhoneNumberAuthHelper (not served by Maven Central).
package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * One-click login through the carrier. There is no carrier here: by default the environment is not
 * usable and every token request fails. {@link #setEnvAvailable(boolean, String)} makes it usable
 * and hands out the given token.
 */
public class PhoneNumberAuthHelper {

    private static final PhoneNumberAuthHelper INSTANCE = new PhoneNumberAuthHelper();
    private static boolean envAvailable;
    private static String token;
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        INSTANCE.listener = listener;
        return INSTANCE;
    }

    /** Sets whether the carrier environment is usable and the token it hands out. */
    public static void setEnvAvailable(boolean available, String loginToken) {
        envAvailable = available;
        token = loginToken;
    }

    public boolean checkEnvAvailable() {
        return envAvailable;
    }

    /** Reports the token, or the failure, to the listener at once. */
    public void getLoginToken(Context context, int timeoutMs) {
        if (listener == null) return;
        if (envAvailable && token != null) {
            listener.onTokenSuccess(token);
        } else {
            listener.onTokenFailed("carrier environment not available");
        }
    }

    public void onDestroy() {
        listener = null;
    }
}

// Stand-in for the carrier one-click login SDK's TokenResultListener (not served by Maven Central).
package com.mobile.auth.gatewayauth;

/** Outcome of a login-token request. */
public interface TokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String reason);
}

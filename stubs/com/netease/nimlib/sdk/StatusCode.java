// Stand-in for the NetEase IM SDK StatusCode (its servers are out of reach; see NIMClient).
package com.netease.nimlib.sdk;

/** Login state of the IM client. */
public enum StatusCode {
    UNLOGIN, LOGINED
}

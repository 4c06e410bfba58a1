// Stand-in for the NetEase IM SDK RequestCallback.
package com.netease.nimlib.sdk;

/** Outcome of an IM request. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

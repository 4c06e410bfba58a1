// Stand-in for the NetEase IM SDK AbortableFuture.
package com.netease.nimlib.sdk;

/** A pending IM request: its outcome goes to the callback set on it. */
public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}

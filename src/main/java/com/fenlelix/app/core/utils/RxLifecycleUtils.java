/*
 * Turns a screen's destroy event into an Observable and cuts a request off with takeUntil. Each
 * subscription adds its own lifecycle observer and removes it when the request ends or is
 * disposed.
 */
package com.fenlelix.app.core.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.fenlelix.app.core.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Ends a request when its screen is destroyed. A view with no lifecycle (a dialog) is not bound.
 */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            // A view that is not a LifecycleOwner gets a pass-through, so its requests run until
            // they finish or are disposed.
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        Observable<Object> destroyed = Observable.create(emitter -> {
            LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                }
            };
            lifecycle.addObserver(observer);
            // Removes the observer when takeUntil stops listening, so lifecycles don't keep
            // observers of finished requests.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
        // The first destroy event completes the stream, so the observer gets onComplete and not
        // onError.
        return upstream -> upstream.takeUntil(destroyed);
    }
}

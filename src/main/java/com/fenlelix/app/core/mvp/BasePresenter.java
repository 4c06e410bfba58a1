/*
 * Requests register here through BaseObserver.onSubscribe. The owning screen or fragment calls
 * onDestroy when it goes away, and the model's own onDestroy runs before both references are
 * dropped.
 */
package com.fenlelix.app.core.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the model and the view; onDestroy drops both and disposes the requests still running.
 */
public class BasePresenter<M extends IModel, V extends IView> {

    protected M mModel;
    protected V mRootView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    public void onDestroy() {
        // clear disposes every registered request while keeping the composite usable, unlike
        // dispose.
        disposables.clear();
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}

package com.fenlelix.app.modules.user.presenter;

import android.content.Context;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.core.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The request chain the account presenters share: the call runs on the io thread with the view's
 * loading shown (when asked), the reply comes on the main thread and ends with the screen. A
 * refused reply gives onFail the server's message, or the generic failure text when it has none.
 */
final class UserRequests {

    private UserRequests() {
    }

    @SuppressWarnings("unchecked")
    static <T> void send(BasePresenter presenter, IView view, Context context, Observable observable, boolean loading,
                         Consumer<ResultData<T>> onSuccess, Consumer<String> onFail) {
        ((Observable<ResultData<T>>) observable).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (loading) {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::stopLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new BaseObserver<ResultData<T>>(presenter) {
                    @Override
                    public void onNext(ResultData<T> resultData) {
                        try {
                            if (resultData.isSuccess()) {
                                onSuccess.accept(resultData);
                            } else {
                                onDataError(resultData);
                            }
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        try {
                            onFail.accept(resultData == null || resultData.getMsg() == null
                                    ? context.getString(R.string.message_fail) : resultData.getMsg());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
    }
}

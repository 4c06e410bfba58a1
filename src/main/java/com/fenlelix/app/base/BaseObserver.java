package com.fenlelix.app.base;

import android.app.Activity;
import android.util.Log;

import com.fenlelix.app.R;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.AppUtils;
import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one request. Its subscription is disposed with the presenter. A reply that fails
 * at HTTP level goes to onDataError with the envelope its body holds (null when it holds none);
 * a network failure goes to printError; any other error to onDataError(null).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private final BasePresenter presenter;

    public BaseObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (presenter != null) {
            presenter.addDispose(d);
        }
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onDataError(parseBody((HttpException) e));
        } else if (e instanceof IOException) {
            printError(e);
        } else {
            onDataError(null);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onDataError(ResultData data);

    protected void printError(Throwable e) {
        Log.e("BaseObserver", "request failed", e);
    }

    /**
     * Toast for a request that never reached the server.
     */
    protected void showNetworkError(Activity activity) {
        if (activity != null) {
            AppUtils.makeText(activity, R.string.network_error);
        }
    }

    /**
     * Toast for a request that failed without a message of the server's.
     */
    protected void handleError(Activity activity) {
        if (activity != null) {
            AppUtils.makeText(activity, R.string.message_fail);
        }
    }

    private static ResultData parseBody(HttpException e) {
        try {
            return new Gson().fromJson(e.response().errorBody().string(), ResultData.class);
        } catch (Exception ignored) {
            return null;
        }
    }
}

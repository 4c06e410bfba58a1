package com.fenlelix.app.modules.order.presenter;

import android.app.Activity;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.mvp.IView;

/**
 * A reply of an order call: success goes to onSuccess, the server's refusal is shown as its
 * message, a failed request as the failure or network toast.
 */
abstract class OrderObserver<T extends ResultData> extends BaseObserver<T> {

    private final IView view;
    private final Activity activity;

    OrderObserver(BasePresenter presenter, IView view, Activity activity) {
        super(presenter);
        this.view = view;
        this.activity = activity;
    }

    abstract void onSuccess(T data);

    @Override
    public void onNext(T data) {
        if (data.isSuccess()) {
            onSuccess(data);
        } else {
            view.showMessage(data.getMsg());
        }
    }

    @Override
    protected void onDataError(ResultData data) {
        if (data == null) {
            handleError(activity);
        } else {
            view.showMessage(data.getMsg());
        }
    }

    @Override
    protected void printError(Throwable e) {
        showNetworkError(activity);
    }
}

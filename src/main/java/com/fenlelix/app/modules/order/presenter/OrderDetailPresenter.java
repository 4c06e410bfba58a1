/*
 * Drives the detail screen. Each action wraps the order id in an OrderIdQo, calls the model and
 * routes the reply through request, which shows loading, runs the call off the main thread and
 * delivers the result on it. Loading and paying call back updateOrderDetail and
 * updateWxPayInfoBean. Cancel, refund and delete all go through change and end in orderChanged,
 * with a flag telling the view whether the order is gone.
 */
package com.fenlelix.app.modules.order.presenter;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.order.contract.OrderDetailContract;
import com.fenlelix.app.modules.order.entity.OrderDetailBean;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * One order: loads it, and pays, cancels, refunds or deletes it.
 */
@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds the one-field body shared by all five calls.
     */
    private static OrderIdQo qo(String orderId) {
        OrderIdQo qo = new OrderIdQo();
        qo.setOrderId(orderId);
        return qo;
    }

    public void loadOrderDetail(String orderId) {
        request(mModel.getOrderDetail(qo(orderId)), new OrderObserver<ResultData<OrderDetailBean>>(this, mRootView, mRootView.getActivity()) {
            @Override
            void onSuccess(ResultData<OrderDetailBean> data) {
                mRootView.updateOrderDetail(data.getData());
            }
        });
    }

    public void payOrder(String orderId) {
        request(mModel.createWxPayOrder(qo(orderId)), new OrderObserver<ResultData<WxPayInfoBean>>(this, mRootView, mRootView.getActivity()) {
            @Override
            void onSuccess(ResultData<WxPayInfoBean> data) {
                mRootView.updateWxPayInfoBean(data.getData());
            }
        });
    }

    public void cancelOrder(String orderId) {
        change(mModel.cancelOrder(qo(orderId)), false);
    }

    public void refundOrder(String orderId) {
        change(mModel.refundOrder(qo(orderId)), false);
    }

    public void deleteOrder(String orderId) {
        change(mModel.deleteOrder(qo(orderId)), true);
    }

    /**
     * deleted is false for cancel and refund, so the view reloads the order, and true for delete,
     * so the view closes.
     */
    private void change(Observable<ResultData> call, boolean deleted) {
        request(call, new OrderObserver<ResultData>(this, mRootView, mRootView.getActivity()) {
            @Override
            void onSuccess(ResultData data) {
                mRootView.orderChanged(deleted);
            }
        });
    }

    private <T extends ResultData> void request(Observable<T> call, OrderObserver<T> observer) {
        // The later subscribeOn(main) makes doOnSubscribe, and so showLoading, run on the main
        // thread. The earlier subscribeOn(io) still moves the network call onto an io thread, and
        // observeOn brings the reply back to main for the observer.
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // stopLoading runs on success, refusal and error alike; the check skips it
                    // when mRootView is null by then.
                    if (mRootView != null) {
                        mRootView.stopLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(observer);
    }
}

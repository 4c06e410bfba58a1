/*
 * Submits an order in one stream. The create call runs first and, when the server accepts it,
 * flatMap starts the WeChat pre-order for the new orderId, so both calls share one loading dialog
 * and one observer. The view hears orderCreateResult once the order exists and updateWxPayInfoBean
 * when the pay info arrives. OrderObserver shows a refused pre-order as its message.
 */
package com.fenlelix.app.modules.order.presenter;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.order.contract.OrderSubmitContract;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.entity.qo.OrderCreateQo;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Creates the order, then asks for its WeChat pre-order and hands the pay info to the view.
 */
@ActivityScope
public class SubmitOrdersPresenter extends BasePresenter<OrderSubmitContract.Model, OrderSubmitContract.View> {

    @Inject
    public SubmitOrdersPresenter(OrderSubmitContract.Model model, OrderSubmitContract.View rootView) {
        super(model, rootView);
    }

    public void createOrder(OrderCreateQo qo) {
        // As in the other presenters, the second subscribeOn keeps showLoading on the main thread
        // while the create call runs on io.
        mModel.createOrder(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // A refused creation is shown and ends the chain; nothing is paid.
                    if (!result.isSuccess()) {
                        mRootView.showMessage(result.getMsg());
                        return Observable.<ResultData<WxPayInfoBean>>empty();
                    }
                    // The view is told before the pre-order is requested, so it knows the order
                    // even if the pay step then fails.
                    mRootView.orderCreateResult(result.getData());
                    OrderIdQo idQo = new OrderIdQo();
                    idQo.setOrderId(result.getData().getOrderId());
                    // This inner call gets its own schedulers because flatMap runs on the main
                    // thread after observeOn.
                    return mModel.createWxPayOrder(idQo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new OrderObserver<ResultData<WxPayInfoBean>>(this, mRootView, mRootView.getActivity()) {
                    @Override
                    void onSuccess(ResultData<WxPayInfoBean> data) {
                        mRootView.updateWxPayInfoBean(data.getData());
                    }
                });
    }

    /**
     * Runs once the whole chain ends, after both calls or after a refusal that emitted nothing, so
     * the dialog stays up across both calls; the null check skips it when mRootView is null by
     * then.
     */
    private void hideLoading() {
        if (mRootView != null) {
            mRootView.stopLoading();
        }
    }
}

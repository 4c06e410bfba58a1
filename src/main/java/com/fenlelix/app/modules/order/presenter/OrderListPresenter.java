/*
 * Loads one page of orders for a status and hands it to the view with a flag saying whether it
 * replaces the list or extends it. pageNo records the page of the last successful reply and is the
 * only state kept between calls.
 */
package com.fenlelix.app.modules.order.presenter;

import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.di.scope.FragmentScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.order.contract.OrderListContract;
import com.fenlelix.app.modules.order.entity.OrderListBean;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The user's orders of one status, page by page: refresh asks for page 1, load-more for the
 * page after the last one received.
 */
@FragmentScope
public class OrderListPresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View> {

    /**
     * Set from each successful reply's current page. A failed load leaves it alone, so the next
     * load-more asks for the same page again.
     */
    private int pageNo = 1;

    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
        super(model, rootView);
    }

    public void loadOrderList(boolean showLoading, boolean refresh, String status) {
        OrderListQo qo = new OrderListQo();
        // Example: after a refresh the reply says current 1, so pageNo becomes 1 and the next
        // load-more asks for page 2; a reply of 2 makes the following one ask for 3.
        qo.setPageNo(refresh ? 1 : pageNo + 1);
        qo.setStatus(status);
        mModel.listOrders(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // With showLoading false no dialog opens, yet stopLoading below still runs
                    // when the stream ends.
                    if (showLoading) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.stopLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new OrderObserver<ResultPageData<OrderListBean>>(this, mRootView, mRootView.getActivity()) {
                    @Override
                    void onSuccess(ResultPageData<OrderListBean> data) {
                        // Stored before the view is updated, so the page number follows the
                        // server's reply rather than the requested page.
                        pageNo = data.getData().getCurrent();
                        mRootView.updateDate(refresh, data.getData());
                    }
                });
    }
}

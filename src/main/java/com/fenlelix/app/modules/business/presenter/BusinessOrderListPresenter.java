package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.business.contract.OrderListContract;
import com.fenlelix.app.modules.business.entity.BusinessOrderListBean;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for the business order list. It keeps a page counter between calls so that refresh and
 * load-more ask for the right page.
 */
@ActivityScope
public class BusinessOrderListPresenter extends BasePresenter<OrderListContract.OrderListModel, OrderListContract.OrderListView> {


    /**
     * Page counter starting at 1. Refresh asks for page 1, load-more for the page after it, and a
     * successful reply overwrites it with the server's current page.
     */
    private int pageNo = 1;

    @Inject
    public BusinessOrderListPresenter(OrderListContract.OrderListModel model, OrderListContract.OrderListView rootView) {
        super(model, rootView);
    }


    /**
     * 功能：订单列表
     * @param showLoading 是否显示加载框
     * @param refresh true:刷新 false:加载更多
     * @param status 订单状态
     */
    public void loadOrderList(boolean showLoading, boolean refresh, String status) {
        // Example: refresh sends page 1 and the next load-more sends page 2. If that reply reports
        // current as 2, the following load-more sends page 3. pageNo moves only when a page
        // arrives, so a failed page is asked for again.
        int page = refresh ? 1 : pageNo + 1;
        OrderListQo qo = new OrderListQo();
        qo.setPageNo(page);
        qo.setStatus(status);
        mModel.loadOrderList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIf(showLoading,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object data) {
                        handleOrderListPage((ResultPageData<BusinessOrderListBean>) data);
                    }


                    public void handleOrderListPage(ResultPageData<BusinessOrderListBean> data){
                        if(data.isSuccess()){
                                // Taking the server's current page means the next increment starts
                                // from the page actually returned.
                                pageNo = data.getData().getCurrent();
                                // refresh is passed on so the view can replace the list (true) or
                                // append to it (false).
                                mRootView.updateDate(refresh,data.getData());
                        }else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }
                });

    }

    private void showLoadingIf(boolean showLoading,Disposable disposable) throws Exception {
        if(showLoading)
            mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // Skip stopLoading when mRootView is null, since doFinally runs however the request ends.
        if(mRootView == null)
            return;

        mRootView.stopLoading();
    }
}

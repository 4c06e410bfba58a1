/*
 * Loads the detail of one order by wrapping the given id in an OrderIdQo and requesting it through
 * the model on an IO thread. The result is handled on the main thread: a successful reply hands
 * only its data payload to updateOrder, and a failed reply shows the server message. A null error
 * reply shows a fallback string, and printError shows a generic network error instead of the
 * throwable. The loading indicator appears only when showLoading is true and is stopped when the
 * stream ends.
 */
package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.business.contract.OrderDetailContract;
import com.fenlelix.app.modules.business.entity.BusinessOrderDetailBean;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class BusinessOrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailModel, OrderDetailContract.OrderDetailView> {



    @Inject
    public BusinessOrderDetailPresenter(OrderDetailContract.OrderDetailModel model, OrderDetailContract.OrderDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 加载代办事务订单详情
     * @param showLoading 是否显示加载框
     * @param order_id 订单编号
     */
    public void loadOrderDetail(boolean showLoading,String order_id){

       OrderIdQo qo = new OrderIdQo();
       qo.setOrderId(order_id);
       // Only this request runs on the IO scheduler. The subscribeOn(mainThread) below it moves
       // the doOnSubscribe callback onto the main thread, and observeOn delivers the results there
       // too.
       mModel.loadOrderDetail(qo)
               .subscribeOn(Schedulers.io())
               .doOnSubscribe(disposable -> showLoadingIf(showLoading,disposable))
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
               .doFinally(()->hideLoading())
               .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
               .subscribe(new BaseObserver(this) {
                   @Override
                   public void onNext(Object data) {
                       handleOrderDetail((ResultData<BusinessOrderDetailBean>) data);
                   }


                   public void handleOrderDetail(ResultData<BusinessOrderDetailBean> data){
                       if(data.isSuccess()){
                           // getData() is passed on unchecked, so a successful reply without a
                           // payload hands null to the view.
                           mRootView.updateOrder(data.getData());
                       }else {
                          mRootView.showMessage(data.getMsg());
                       }
                   }

                   @Override
                   protected void onDataError(ResultData data) {
                       if (data==null){
                           // There is no reply to read a message from, so the text comes from the
                           // message_fail resource.
                           mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                       }else {
                           mRootView.showMessage(data.getMsg());
                       }
                   }

                   @Override
                   protected void printError(Throwable e) {
                       // The throwable is not shown to the user; a generic network error is built
                       // from the view's activity instead.
                       showNetworkError(mRootView.getActivity());
                   }
               });
    }



    private void showLoadingIf(boolean showLoading,Disposable disposable) throws Exception {
        if(showLoading)
            mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // Stopping the indicator is skipped when the view reference is already null as the stream
        // ends.
        if(mRootView == null)
            return;

        mRootView.stopLoading();
    }
}

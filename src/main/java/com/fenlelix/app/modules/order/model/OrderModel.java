/*
 * Implements the order calls by forwarding each request body to the matching OrderApi method and
 * returning its Observable unchanged, with no threading or error handling of its own. The
 * presenters subscribe to these Observables and add scheduling, loading and reply handling. The DI
 * modules bind this one class as the model of the list and submit screens, and it also implements
 * the detail contract.
 */
package com.fenlelix.app.modules.order.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.order.api.OrderApi;
import com.fenlelix.app.modules.order.contract.OrderDetailContract;
import com.fenlelix.app.modules.order.contract.OrderListContract;
import com.fenlelix.app.modules.order.entity.OrderCreateResultVO;
import com.fenlelix.app.modules.order.entity.OrderDetailBean;
import com.fenlelix.app.modules.order.entity.OrderListBean;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.entity.qo.OrderCreateQo;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The order calls of every order screen, through OrderApi.
 */
public class OrderModel extends BaseModel implements OrderDetailContract.Model, OrderListContract.Model {

    /**
     * Built by Dagger through OrderModel_Factory with the app's repository manager, which
     * BaseModel keeps as mRepositoryManager.
     */
    @Inject
    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Asks the repository manager for the OrderApi service on every call rather than holding one
     * in a field.
     */
    private OrderApi api() {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class);
    }

    @Override
    public Observable<ResultData<OrderCreateResultVO>> createOrder(OrderCreateQo qo) {
        return api().createOrder(qo);
    }

    @Override
    public Observable<ResultData<WxPayInfoBean>> createWxPayOrder(OrderIdQo qo) {
        return api().createWxPayOrder(qo);
    }

    @Override
    public Observable<ResultData<OrderDetailBean>> getOrderDetail(OrderIdQo qo) {
        return api().getOrderDetail(qo);
    }

    /**
     * Cancel, delete and refund reply with a bare ResultData; callers only look at success and the
     * message.
     */
    @Override
    public Observable<ResultData> cancelOrder(OrderIdQo qo) {
        return api().cancelOrder(qo);
    }

    @Override
    public Observable<ResultData> deleteOrder(OrderIdQo qo) {
        return api().deleteOrder(qo);
    }

    @Override
    public Observable<ResultData> refundOrder(OrderIdQo qo) {
        return api().refundOrder(qo);
    }

    @Override
    public Observable<ResultPageData<OrderListBean>> listOrders(OrderListQo qo) {
        return api().listOrders(qo);
    }
}

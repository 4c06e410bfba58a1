/*
 * Declares the order endpoints as Retrofit POST calls returning RxJava Observables, each sending a
 * request object as its body. Create takes OrderCreateQo and list takes OrderListQo. Detail,
 * cancel, refund, delete and the WeChat pre-order all take the same OrderIdQo.
 */
package com.fenlelix.app.modules.order.api;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.modules.order.entity.OrderCreateResultVO;
import com.fenlelix.app.modules.order.entity.OrderDetailBean;
import com.fenlelix.app.modules.order.entity.OrderListBean;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.entity.qo.OrderCreateQo;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApi {

    /**
     * 创建订单
     */
    @POST("api/order/create")
    Observable<ResultData<OrderCreateResultVO>> createOrder(@Body OrderCreateQo orderCreateQo);


    /**
     * 查询订单列表
     */
    @POST("api/order/list")
    Observable<ResultPageData<OrderListBean>> listOrders(@Body OrderListQo orderListQo);


    /**
     * 查看订单详情
     */
    @POST("api/order/detail")
    Observable<ResultData<OrderDetailBean>> getOrderDetail(@Body OrderIdQo orderId);

    /**
     * 取消订单
     */
    @POST("api/order/cancel")
    Observable<ResultData> cancelOrder(@Body OrderIdQo orderId);

    /**
     * 申请退款
     */
    @POST("api/order/refund")
    Observable<ResultData> refundOrder(@Body OrderIdQo orderId);

    /**
     * 删除订单
     */
    @POST("api/order/del")
    Observable<ResultData> deleteOrder(@Body OrderIdQo orderId);

    /**
     * 微信支付(微信支付 预下单)
     */
    @POST("api/wx/pay/appUnifiedOrder")
    Observable<ResultData<WxPayInfoBean>> createWxPayOrder(@Body OrderIdQo orderId);


}

/*
 * MVP contract of order submission. The model creates an order from OrderCreateQo and, by
 * OrderIdQo, the pay info of an order, and the view gets each result through its own method.
 * OrderDetailContract.Model extends this model, so both screens share these two calls.
 */
package com.fenlelix.app.modules.order.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.order.entity.OrderCreateResultVO;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.entity.qo.OrderCreateQo;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;

import io.reactivex.Observable;

public interface OrderSubmitContract {

    interface View extends IView {

        Activity getActivity();

        void orderCreateResult(OrderCreateResultVO orderCreateResult);

        void updateWxPayInfoBean(WxPayInfoBean wxPayInfoBean);
    }

    interface Model extends IModel {

        Observable<ResultData<OrderCreateResultVO>> createOrder(OrderCreateQo qo);

        Observable<ResultData<WxPayInfoBean>> createWxPayOrder(OrderIdQo qo);
    }
}

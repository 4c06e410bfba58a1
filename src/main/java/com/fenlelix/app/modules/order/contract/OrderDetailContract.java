/*
 * MVP contract of the order detail screen. The model loads, cancels, refunds or deletes one order
 * by OrderIdQo. Through the inherited submit model it can also create an order or its pay info,
 * and the view receives the pay info through updateWxPayInfoBean.
 */
package com.fenlelix.app.modules.order.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.order.entity.OrderDetailBean;
import com.fenlelix.app.modules.order.entity.WxPayInfoBean;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;

import io.reactivex.Observable;

public interface OrderDetailContract {

    interface View extends IView {

        Activity getActivity();

        void updateOrderDetail(OrderDetailBean orderDetail);

        void updateWxPayInfoBean(WxPayInfoBean wxPayInfoBean);

        /**
         * A cancel, refund or delete went through; deleted tells the last apart.
         */
        void orderChanged(boolean deleted);
    }

    /**
     * The pre-order call is the submit model's.
     */
    interface Model extends OrderSubmitContract.Model {

        Observable<ResultData<OrderDetailBean>> getOrderDetail(OrderIdQo qo);

        /**
         * Cancel, delete and refund each return a bare ResultData with no typed payload.
         */
        Observable<ResultData> cancelOrder(OrderIdQo qo);

        Observable<ResultData> deleteOrder(OrderIdQo qo);

        Observable<ResultData> refundOrder(OrderIdQo qo);
    }
}

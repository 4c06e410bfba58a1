/*
 * MVP contract of the paged order list. The model fetches one page of orders by OrderListQo, and
 * the view receives the DataBean inside that page reply.
 */
package com.fenlelix.app.modules.order.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.order.entity.OrderListBean;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.Observable;

public interface OrderListContract {

    interface View extends IView {

        Activity getActivity();

        /**
         * One page; refresh tells whether it replaces the list or is appended to it.
         */
        void updateDate(boolean refresh, ResultPageData.DataBean<OrderListBean> data);
    }

    interface Model extends IModel {

        /**
         * This returns the whole ResultPageData; the view is given only its inner DataBean.
         */
        Observable<ResultPageData<OrderListBean>> listOrders(OrderListQo qo);
    }
}

/*
 * Pairs a view and a model for a paged order list: loadOrderList takes an OrderListQo and emits a
 * ResultPageData, while the view's updateDate takes the inner DataBean plus an isFirstPage flag.
 */
package com.fenlelix.app.modules.business.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.business.entity.BusinessOrderListBean;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.Observable;

public interface OrderListContract {

    interface OrderListView extends IView {

        Activity getActivity();

        void updateDate(boolean isFirstPage, ResultPageData.DataBean<BusinessOrderListBean> data);
    }

    interface OrderListModel extends IModel {

        Observable<ResultPageData<BusinessOrderListBean>> loadOrderList(OrderListQo qo);
    }
}

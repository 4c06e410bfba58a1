/*
 * Pairs a view and a model for one order's details: loadOrderDetail takes an OrderIdQo and emits a
 * ResultData wrapping a BusinessOrderDetailBean, while the view's updateOrder takes the bean
 * itself rather than the wrapper.
 */
package com.fenlelix.app.modules.business.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.business.entity.BusinessOrderDetailBean;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;

import io.reactivex.Observable;

public interface OrderDetailContract {

    interface OrderDetailView extends IView {

        Activity getActivity();

        void updateOrder(BusinessOrderDetailBean data);
    }

    interface OrderDetailModel extends IModel {

        Observable<ResultData<BusinessOrderDetailBean>> loadOrderDetail(OrderIdQo qo);
    }
}

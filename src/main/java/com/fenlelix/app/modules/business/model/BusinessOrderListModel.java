/*
 * Loads a page of orders: loadOrderList sends the OrderListQo to BusinessService.getOrderList,
 * taken from the injected repository manager, and returns that Observable of ResultPageData under
 * the OrderListModel contract.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.business.api.BusinessService;
import com.fenlelix.app.modules.business.contract.OrderListContract;
import com.fenlelix.app.modules.business.entity.BusinessOrderListBean;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BusinessOrderListModel extends BaseModel implements OrderListContract.OrderListModel {

    @Inject
    public BusinessOrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultPageData<BusinessOrderListBean>> loadOrderList(OrderListQo qo) {
        // The service lookup and getOrderList(qo) run at call time, so each loadOrderList call
        // builds a separate request Observable; just emits it as one item.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BusinessService.class)
                .getOrderList(qo))
                .flatMap(new Function<Observable<ResultPageData<BusinessOrderListBean>>, ObservableSource<ResultPageData<BusinessOrderListBean>>>() {
                    @Override
                    public ObservableSource<ResultPageData<BusinessOrderListBean>> apply(Observable<ResultPageData<BusinessOrderListBean>> resultListDataObservable) throws Exception {
                        // Identity function: flatMap subscribes to the returned Observable and
                        // passes its page results straight through to subscribers.
                        return resultListDataObservable;
                    }
                });
    }
}

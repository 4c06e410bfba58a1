/*
 * Fetches one order's detail: loadOrderDetail passes the OrderIdQo to
 * BusinessService.getOrderDetail, obtained from the injected repository manager, and returns that
 * Observable under the OrderDetailModel contract.
 */
package com.fenlelix.app.modules.business.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.business.api.BusinessService;
import com.fenlelix.app.modules.business.contract.OrderDetailContract;
import com.fenlelix.app.modules.business.entity.BusinessOrderDetailBean;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BusinessOrderDetailModel extends BaseModel implements OrderDetailContract.OrderDetailModel {

    @Inject
    public BusinessOrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<BusinessOrderDetailBean>> loadOrderDetail(OrderIdQo qo) {
        // Both the service lookup and getOrderDetail(qo) run when this method is called, not on
        // subscription; just emits the resulting Observable as its single item.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BusinessService.class)
                .getOrderDetail(qo))
                .flatMap(new Function<Observable<ResultData<BusinessOrderDetailBean>>, ObservableSource<ResultData<BusinessOrderDetailBean>>>() {
                    @Override
                    public ObservableSource<ResultData<BusinessOrderDetailBean>> apply(Observable<ResultData<BusinessOrderDetailBean>> resultDataObservable) throws Exception {
                        // Returning the argument unchanged makes flatMap forward the request's
                        // ResultData items instead of a nested Observable.
                        return resultDataObservable;
                    }
                });
    }
}

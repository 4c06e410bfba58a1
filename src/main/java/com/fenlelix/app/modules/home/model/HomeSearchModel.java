/*
 * Supplies the product-list request for an activity-scoped model. getProductList passes the
 * ProductListQo to HomeApi, which it gets through the repository manager in BaseModel. It then
 * returns the service's stream of ResultData of ProductResultVO.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.home.api.HomeApi;
import com.fenlelix.app.modules.home.contract.ProductListContract;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class HomeSearchModel extends BaseModel implements ProductListContract.ProductListModel {

    @Inject
    public HomeSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<ProductResultVO>> getProductList(ProductListQo listQo) {
        // Makes the same service call as HomeModel.getProductList. The service method runs at once
        // when this method is called, while the returned stream is only consumed when a subscriber
        // arrives through the flatMap below.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getProductList(listQo))
                .flatMap(new Function<Observable<ResultData<ProductResultVO>>, ObservableSource<ResultData<ProductResultVO>>>() {
                    @Override
                    public ObservableSource<ResultData<ProductResultVO>> apply(Observable<ResultData<ProductResultVO>> resultDataObservable) throws Exception {
                        // Identity step: items, completion and errors from the service stream
                        // reach subscribers unchanged.
                        return resultDataObservable;
                    }
                });
    }
}

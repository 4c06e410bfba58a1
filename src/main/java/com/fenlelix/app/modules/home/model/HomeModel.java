/*
 * Groups five server requests behind HomeContract.HomeModel: the product list, the product type
 * list, adding a user product type, area types and the area list. Each method fetches the HomeApi
 * service from the repository manager kept by BaseModel and calls the matching service method with
 * the caller's query object, if there is one. It hands back the resulting Observable through an
 * identity flatMap. The instance is fragment-scoped and keeps no state between calls, so the
 * methods can be called in any order.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.FragmentScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.home.api.HomeApi;
import com.fenlelix.app.modules.home.contract.HomeContract;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.AreaResultVO;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.AddUserProductTypeQo;
import com.fenlelix.app.modules.home.entity.qo.AreaParamQo;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;
import com.fenlelix.app.modules.home.ui.popwindow.ProductTypeVO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.HomeModel {
    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<ProductResultVO>> getProductList(ProductListQo listQo) {
        // listQo goes to the service unchanged. No null or field check is made here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getProductList(listQo))
                .flatMap(new Function<Observable<ResultData<ProductResultVO>>, ObservableSource<ResultData<ProductResultVO>>>() {
                    @Override
                    public ObservableSource<ResultData<ProductResultVO>> apply(Observable<ResultData<ProductResultVO>> resultDataObservable) throws Exception {
                        // This is an identity function: once just emits the service Observable,
                        // flatMap subscribes to it and relays its items, completion and errors.
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultListData<ProductTypeVO>> getTypeList() {
        // Takes no query. The response is a ResultListData of ProductTypeVO, the same list wrapper
        // that getAreaList returns.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getTypeList())
                .flatMap(new Function<Observable<ResultListData<ProductTypeVO>>, ObservableSource<ResultListData<ProductTypeVO>>>() {
                    @Override
                    public ObservableSource<ResultListData<ProductTypeVO>> apply(Observable<ResultListData<ProductTypeVO>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> addUserProductType(AddUserProductTypeQo typeQo) {
        // Uses raw ResultData with no type argument, so the caller gets no typed payload and would
        // need a cast to read one.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).addUserProductType(typeQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        // Forwards the service stream without changing it.
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<AreaResultVO>> getAreaTypeList() {
        // Calls the same service method as AreaSelectionModel.getAreaResult, so both models read
        // area types from one endpoint.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getAreaTypeList())
                .flatMap(new Function<Observable<ResultData<AreaResultVO>>, ObservableSource<ResultData<AreaResultVO>>>() {
                    @Override
                    public ObservableSource<ResultData<AreaResultVO>> apply(Observable<ResultData<AreaResultVO>> listObservable) throws Exception {
                        // Passes the list stream through untouched.
                        return listObservable;
                    }
                });
    }

    @Override
    public Observable<ResultListData<AreaBean>> getAreaList(AreaParamQo paramQo) {
        // Makes the same call as AreaSearchModel.getAreaList, so any change to what AreaParamQo
        // must carry affects both models.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getAreaList(paramQo))
                .flatMap(new Function<Observable<ResultListData<AreaBean>>, ObservableSource<ResultListData<AreaBean>>>() {
                    @Override
                    public ObservableSource<ResultListData<AreaBean>> apply(Observable<ResultListData<AreaBean>> areaBeanListObservable) throws Exception {
                        // Relays the area list stream as is.
                        return areaBeanListObservable;
                    }
                });
    }
}

/*
 * Serves an activity-scoped product detail model with four requests: loading product details,
 * adding a favorite, cancelling a favorite and adding a friend automatically. Each method fetches
 * the HomeApi service through the repository manager kept in BaseModel and passes its query object
 * straight through. It returns the service Observable wrapped in an identity flatMap. addFavorite
 * and cancelFavorite take the same FavoriteQo type, so the caller decides which one to send, and
 * nothing here tracks the current favorite state.
 */
package com.fenlelix.app.modules.home.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.home.api.HomeApi;
import com.fenlelix.app.modules.home.contract.ProductDetailContract;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.home.entity.qo.FavoriteQo;
import com.fenlelix.app.modules.home.entity.qo.ProductQo;
import com.fenlelix.app.modules.home.entity.qo.UseraddFriendAutoQo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class RouteDetailsModel extends BaseModel implements ProductDetailContract.ProductDetailModel {
    @Inject
    public RouteDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> autoAddFriend(UseraddFriendAutoQo autoQo) {
        // Returns raw ResultData, so the caller gets only the response wrapper with no typed
        // payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).autoAddFriend(autoQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        // Passes the service stream through unchanged, including its errors.
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> addFavorite(FavoriteQo favoriteQo) {
        // The service method runs when addFavorite is called. Whatever the returned stream does
        // still waits for a subscriber.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).addFavorite(favoriteQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        // Identity mapping with no transformation.
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> cancelFavorite(FavoriteQo favoriteQo) {
        // Mirrors addFavorite with the same FavoriteQo type. Nothing here prevents repeated calls
        // from sending repeated requests.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).cancelFavorite(favoriteQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        // Forwards the stream as is.
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<ProductDetailsBean>> getProductDetails(ProductQo productQo) {
        // The only typed response in this model: a ResultData carrying a ProductDetailsBean.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getProductDetails(productQo))
                .flatMap(new Function<Observable<ResultData<ProductDetailsBean>>, ObservableSource<ResultData<ProductDetailsBean>>>() {
                    @Override
                    public ObservableSource<ResultData<ProductDetailsBean>> apply(Observable<ResultData<ProductDetailsBean>> resultDataObservable) throws Exception {
                        // Relays the detail stream without changes.
                        return resultDataObservable;
                    }
                });
    }
}

/*
 * Model for the favourites screen, which uses two services. The list request goes to UserApi with
 * the home module's ProductResultQo. Removing a product goes to HomeApi with FavoriteQo. Both
 * return Observables that run only when subscribed, and the repository manager supplies each
 * service when the call is made.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.home.api.HomeApi;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.FavoriteQo;
import com.fenlelix.app.modules.home.entity.qo.ProductResultQo;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.FavoriteContract;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The user's favourites: the list pages through UserApi, removal goes through the home API.
 */
@ActivityScope
public class FavoriteModel extends BaseModel implements FavoriteContract.FavoriteModel {

    @Inject
    public FavoriteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable<ResultData<ProductResultVO>> loadProductList(ProductResultQo qo) {
        // The reply is the same ProductResultVO type the home module uses, so changes to that
        // entity reach this list too.
        return api().getFavoriteList(qo);
    }

    @Override
    public Observable<ResultData> cancelFavorite(FavoriteQo qo) {
        // Removal goes through HomeApi, not UserApi, so a change to the home module's
        // cancelFavorite signature also changes this screen.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).cancelFavorite(qo);
    }
}

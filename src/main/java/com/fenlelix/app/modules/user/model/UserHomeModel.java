/*
 * Model for a user's home page, with one call. It sends the UserHomeQo naming the user to
 * UserApi's getUserHomeInfo and returns that Observable unsubscribed.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.UserHomeContract;
import com.fenlelix.app.modules.user.entity.qo.UserHomeQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * A user's home page.
 */
@ActivityScope
public class UserHomeModel extends BaseModel implements UserHomeContract.UserHomeModel {

    @Inject
    public UserHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Gets UserApi from the repository manager on every call; no service is kept between calls.
     */
    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable getUserHomeInfo(UserHomeQo qo) {
        // Returns a raw Observable; each subscription fetches the page again.
        return api().getUserHomeInfo(qo);
    }
}

/*
 * Model for the profile edit screen, with one call. It sends the UpdateUserQo fields to UserApi's
 * editUserInfo and returns that Observable without subscribing, so nothing is saved until the
 * presenter subscribes.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.UpdateUserContract;
import com.fenlelix.app.modules.user.entity.qo.UpdateUserQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Saves the user's profile; the reply carries the user as changed.
 */
@ActivityScope
public class UpdateUserModel extends BaseModel implements UpdateUserContract.UpdateUserModel {

    @Inject
    public UpdateUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Gets UserApi from the repository manager on every call; no service is kept between calls.
     */
    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable updateUserInfo(UpdateUserQo qo) {
        // Returns a raw Observable, so the presenter chooses the element type it reads from the
        // reply.
        return api().editUserInfo(qo);
    }
}

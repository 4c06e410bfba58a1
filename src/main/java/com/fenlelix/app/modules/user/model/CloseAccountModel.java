/*
 * Model for the account-closing screen, with one call. It sends the reason body to UserApi's
 * closeAccountApply and returns that Observable, typed as a bare ResultData because the presenter
 * only checks success or failure.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.CloseAccountContract;
import com.fenlelix.app.modules.user.entity.qo.CloseAccountQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Files the account cancellation.
 */
@ActivityScope
public class CloseAccountModel extends BaseModel implements CloseAccountContract.CloseAccountModel {

    @Inject
    public CloseAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Gets UserApi from the repository manager on every use; no service is kept between calls.
     */
    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable<ResultData> closeAccount(CloseAccountQo qo) {
        // ApplicationForCancellationPresenter passes this Observable straight to UserRequests.send
        // together with its success and failure callbacks.
        return api().closeAccountApply(qo);
    }
}

/*
 * Model for the feedback screen, with one call. It sends the FeedbackQo text body to UserApi's
 * submitFeedback and returns that Observable, typed as a bare ResultData because only success or
 * failure is read.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.FeedbackContract;
import com.fenlelix.app.modules.user.entity.qo.FeedbackQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Sends the user's feedback.
 */
@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.FeedbackModel {

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Gets UserApi from the repository manager on every use; no service is kept between calls.
     */
    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable<ResultData> submitFeedback(FeedbackQo qo) {
        // Nothing is sent until the presenter subscribes; each subscription makes a new request.
        return api().submitFeedback(qo);
    }
}

/*
 * Model shared by the register and password-change screens. Registration and password change both
 * take a ResetpwdQo with phone, code and password, and both need the code sent through sendSms
 * first. Each method returns the UserApi Observable without subscribing.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.RegisterContract;
import com.fenlelix.app.modules.user.entity.qo.ResetpwdQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Register, password change and the SMS code they need.
 */
@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.RegisterModel {

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Gets UserApi from the repository manager on every call; no service is kept between calls.
     */
    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable register(ResetpwdQo qo) {
        // Uses the same body type as resetPassword; only the endpoint differs.
        return api().register(qo);
    }

    @Override
    public Observable resetPassword(ResetpwdQo qo) {
        // The model's resetPassword maps to UserApi's editPassword.
        return api().editPassword(qo);
    }

    @Override
    public Observable sendSms(SmsQo qo) {
        return api().sendSmsCaptcha(qo);
    }
}

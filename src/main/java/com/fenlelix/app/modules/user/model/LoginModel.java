/*
 * Model behind the log-in screen. It covers five ways in: WeChat code, SMS code, password,
 * one-click carrier token, and the code request that the SMS log-in needs first. Each method gets
 * UserApi through the private api() helper and returns the call's Observable without subscribing.
 * The WeChat reply is a WxLoginEntity, which either holds the logged-in user or holds the WeChat
 * user who still needs a phone bound; the SMS and one-click replies are the user directly.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.LoginContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.WxLoginEntity;
import com.fenlelix.app.modules.user.entity.qo.LoginUserQo;
import com.fenlelix.app.modules.user.entity.qo.SmsLoginQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;
import com.fenlelix.app.modules.user.entity.qo.WxLoginQo;
import com.fenlelix.app.modules.user.entity.qo.oneClickLoginQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Log-in calls of UserApi.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.LoginModel {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Gets UserApi from the repository manager on every call instead of keeping it in a field.
     */
    private UserApi api() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class);
    }

    @Override
    public Observable<ResultData<WxLoginEntity>> wxLogin(WxLoginQo qo) {
        return api().wxLogin(qo);
    }

    @Override
    public Observable<ResultData<UserEntity>> smsLogin(SmsLoginQo qo) {
        // The model's method is smsLogin but it calls UserApi's captchaLogin; renaming either side
        // means finding this mapping.
        return api().captchaLogin(qo);
    }

    @Override
    public Observable login(LoginUserQo qo) {
        // Returns a raw Observable; the caller fixes the element type when it subscribes.
        return api().login(qo);
    }

    @Override
    public Observable sendSms(SmsQo qo) {
        return api().sendSmsCaptcha(qo);
    }

    @Override
    public Observable<ResultData<UserEntity>> oneClickLogin(oneClickLoginQo qo) {
        return api().oneClickLogin(qo);
    }
}

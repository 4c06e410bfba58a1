/*
 * Model for the phone-binding screen. Each method gets the UserApi Retrofit service from the
 * repository manager and returns that call's Observable without subscribing, so no request runs
 * until the presenter subscribes. The bind reply is typed as the user entity; the send-code reply
 * is a raw Observable.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.BindMobileContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;
import com.fenlelix.app.modules.user.entity.qo.WxBindMobileQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Binding a phone to a WeChat user, and the SMS code it is checked by.
 */
@ActivityScope
public class BindMobileModel extends BaseModel implements BindMobileContract.BindMobileModel {

    @Inject
    public BindMobileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<UserEntity>> bindMobile(WxBindMobileQo qo) {
        // Sends the openId, mobile, area and captcha as one body; the reply carries the user that
        // the presenter saves as logged in.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).wxBindMobile(qo);
    }

    @Override
    public Observable sendSms(SmsQo qo) {
        // Raw type; BindMobilePresenter subscribes with a BaseObserver of ResultData and checks
        // isSuccess itself.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSmsCaptcha(qo);
    }
}

/*
 * Pairs a view and a model covering four sign-in routes: password, SMS code, WeChat and one-click
 * mobile login. Each login ends in loginSuccess, except WeChat, which first hands its
 * WxLoginEntity to wxSuccess for further handling.
 */
package com.fenlelix.app.modules.user.contract;

import android.content.Context;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.WxLoginEntity;
import com.fenlelix.app.modules.user.entity.qo.LoginUserQo;
import com.fenlelix.app.modules.user.entity.qo.SmsLoginQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;
import com.fenlelix.app.modules.user.entity.qo.WxLoginQo;
import com.fenlelix.app.modules.user.entity.qo.oneClickLoginQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface LoginContract {
    interface LoginView extends IView {
        /**
         * Exposes a Context rather than the Activity that the other contracts in this module ask
         * for.
         */
        Context getContext();

        void loginSuccess();

        void wxSuccess(WxLoginEntity bean);
    }


    interface LoginModel extends IModel {

        Observable<ResultData<WxLoginEntity>> wxLogin(WxLoginQo qo);

        Observable<ResultData<UserEntity>> smsLogin(SmsLoginQo qo);

        /**
         * Unlike smsLogin and oneClickLogin, password login returns a raw Observable, so callers
         * cast its items themselves.
         */
        Observable login(LoginUserQo qo);

        Observable sendSms(SmsQo qo);

        Observable<ResultData<UserEntity>> oneClickLogin(oneClickLoginQo qo);
    }

}

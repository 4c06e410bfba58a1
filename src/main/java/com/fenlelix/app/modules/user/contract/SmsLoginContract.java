/*
 * Marked deprecated; LoginContract declares the same smsLogin and sendSms operations. The view
 * here only hears that a code was sent, with no login-success callback.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.SmsLoginQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;

import io.reactivex.Observable;

/**
 * 登录 Contract
 */

@Deprecated
public interface SmsLoginContract {

    interface SmsLoginView extends IView {
        Activity getActivity();

        /**
         * Signals only that the SMS code was sent. The login result has no callback in this view.
         */
        void onSmsSent();
    }

    interface SmsLoginModel extends IModel {
        Observable<ResultData<UserEntity>> smsLogin(SmsLoginQo qo);

        Observable sendSms(SmsQo qo);
    }
}

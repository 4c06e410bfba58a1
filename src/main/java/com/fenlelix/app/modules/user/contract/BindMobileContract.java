/*
 * Pairs a view and a model for binding a mobile number after WeChat sign-in. The model sends the
 * SMS code and then submits the bind request, and the view exposes callbacks for each successful
 * step.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;
import com.fenlelix.app.modules.user.entity.qo.WxBindMobileQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface BindMobileContract {
    interface BindMobileView extends IView {
        Activity getActivity();

        void loginSuccess();

        void smsSuccess();
    }


    interface BindMobileModel extends IModel {
        Observable<ResultData<UserEntity>> bindMobile(WxBindMobileQo qo);

        /**
         * Returns a raw Observable, so the element type is not checked when subscribing.
         */
        Observable sendSms(SmsQo qo);
    }

}

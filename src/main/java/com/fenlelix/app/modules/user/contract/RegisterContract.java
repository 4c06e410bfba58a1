/*
 * Pairs a view and a model for registration and password reset, both sending a ResetpwdQo after an
 * SMS code is requested.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.qo.ResetpwdQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface RegisterContract {
    interface RegisterView extends IView {
        Activity getActivity();

        void registerSuccess();

        void resetpwdSuccess();
    }


    interface RegisterModel extends IModel {

        /**
         * Registration and resetPassword take the same body type. Which one runs decides whether
         * registerSuccess or resetpwdSuccess is reported.
         */
        Observable register(ResetpwdQo qo);
        Observable resetPassword(ResetpwdQo qo);

        Observable sendSms(SmsQo qo);
    }

}

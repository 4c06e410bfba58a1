/*
 * Pairs a view and a model for a two-step password reset. The SMS code is checked first, reported
 * through checkSmsCodeSuccess, and only then is the new password submitted.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.qo.CheckSmsCaptchaQo;
import com.fenlelix.app.modules.user.entity.qo.ResetpwdQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface ResetPwdContract {
    interface ResetPwdView extends IView {
        Activity getActivity();

        void checkSmsCodeSuccess();

        void resetpwdSuccess();
    }


    interface ResetPwdModel extends IModel {

        /**
         * Returns a raw Observable, like resetPassword and sendSms below.
         */
        Observable checkSmsCode(CheckSmsCaptchaQo qo);

        Observable resetPassword(ResetpwdQo qo);

        Observable sendSms(SmsQo qo);
    }

}

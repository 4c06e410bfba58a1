/*
 * Pairs a view and a model for applying to close an account. The model submits the request, and
 * the view receives either success or a failure message.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.qo.CloseAccountQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface CloseAccountContract {
    interface CloseAccountView extends IView {
        Activity getActivity();

        void submitSuccess();

        /**
         * Receives a message string, so the view can show why the request failed.
         */
        void submitFail(String msg);
    }


    interface CloseAccountModel extends IModel {
        Observable<ResultData> closeAccount(CloseAccountQo qo);
    }

}

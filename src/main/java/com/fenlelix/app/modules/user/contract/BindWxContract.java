/*
 * Pairs a view and a model for linking and unlinking WeChat. The model returns the updated
 * UserEntity for each action and can also refetch the user's info.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.WxLoginQo;

import io.reactivex.Observable;

public interface BindWxContract {

    interface BindWxView extends IView {
        Activity getActivity();

        void bindSuccess();

        void cancelBindSuccess();
    }

    interface BindWxModel extends IModel {
        Observable<ResultData<UserEntity>> bindWx(WxLoginQo qo);

        Observable<ResultData<UserEntity>> cancelBindWx();

        /**
         * Returns a raw Observable, unlike the two typed bind calls above it.
         */
        Observable getUserInfo();
    }
}

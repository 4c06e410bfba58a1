/*
 * Pairs a view and a model for editing the user's profile. The view receives a success callback
 * without the updated user object.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.qo.UpdateUserQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface UpdateUserContract {
    interface UpdateUserView extends IView {
        Activity getActivity();

        void updateSuccess();
    }


    interface UpdateUserModel extends IModel {
        Observable updateUserInfo(UpdateUserQo qo);
    }

}

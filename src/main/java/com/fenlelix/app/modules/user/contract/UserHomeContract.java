/*
 * Pairs a view and a model for a user's home page. The model fetches by UserHomeQo, and the view
 * receives the resulting UserEntity.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.UserHomeQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface UserHomeContract {
    interface UserHomeView extends IView {
        Activity getActivity();

        void updateData(UserEntity result);
    }


    interface UserHomeModel extends IModel {
        /**
         * Returns a raw Observable, so the caller extracts the UserEntity that updateData expects.
         */
        Observable getUserHomeInfo(UserHomeQo qo);
    }

}

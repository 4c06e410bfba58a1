/*
 * Defines the MVP contract for the main screen: the Model returns RxJava Observables for the
 * notice count, the version check and user info, and the View receives each result through its
 * update methods.
 */
package com.fenlelix.app.modules.welcome.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.welcome.entity.AppVersionEntity;
import com.fenlelix.app.modules.welcome.entity.qo.AppVersionQo;

import io.reactivex.Observable;

public interface MainContract {

    interface View extends IView{

        Activity getActivity();

        void  updateNoticeCount(String count);

        void  updateData(UserEntity entity);

        /**
         * Receives the whole ResultData wrapper, not just the entity, so the view itself reads the
         * response status.
         */
        void  updateAppVersion(ResultData<AppVersionEntity> resultData);

    }

    interface Model extends IModel{

        Observable<ResultData<String>>  getNoticeCount();

        Observable<ResultData<AppVersionEntity>>   checkAppVersion(AppVersionQo qo);

        Observable<ResultData<UserEntity>>  getUserInfo();




    }
}

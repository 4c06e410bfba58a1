/*
 * updateUser sends the caller's UpdateUserQo through UserRequests with the loading dialog. On
 * success it saves the returned UserEntity and then calls updateSuccess. On refusal it passes the
 * message to showMessage.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.contract.UpdateUserContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.UpdateUserQo;

import javax.inject.Inject;

/**
 * Saves the profile; the user the server returns replaces the stored one.
 */
@ActivityScope
public class UpdateUserPresenter extends BasePresenter<UpdateUserContract.UpdateUserModel, UpdateUserContract.UpdateUserView> {

    @Inject
    public UpdateUserPresenter(UpdateUserContract.UpdateUserModel model, UpdateUserContract.UpdateUserView view) {
        super(model, view);
    }

    public void updateUser(UpdateUserQo qo) {
        UpdateUserContract.UpdateUserView view = mRootView;
        UserRequests.<UserEntity>send(this, view, view.getActivity(), mModel.updateUserInfo(qo), true, resultData -> {
            // This is saved before updateSuccess because UserInfoEditActivity's updateSuccess
            // re-runs initData, which reads this key; in the other order the screen would redraw
            // the old nickname.
            DataHelper.saveDeviceData(view.getActivity(), "KEY_USER_BEAN", resultData.getData());
            view.updateSuccess();
        }, view::showMessage);
    }
}

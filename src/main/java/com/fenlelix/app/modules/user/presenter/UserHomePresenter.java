/*
 * loadUserInfo and refreshUserInfo both reach load(), which differs only in its loading flag.
 * load() hands the returned UserEntity straight to updateData and sends a refusal to showMessage.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.modules.user.contract.UserHomeContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.UserHomeQo;

import javax.inject.Inject;

/**
 * Loads a user's home page: the first time with the loading dialog, on refresh without.
 */
@ActivityScope
public class UserHomePresenter extends BasePresenter<UserHomeContract.UserHomeModel, UserHomeContract.UserHomeView> {

    @Inject
    public UserHomePresenter(UserHomeContract.UserHomeModel model, UserHomeContract.UserHomeView view) {
        super(model, view);
    }

    public void loadUserInfo(String userId) {
        load(userId, true);
    }

    public void refreshUserInfo(String userId) {
        load(userId, false);
    }

    private void load(String userId, boolean loading) {
        UserHomeQo qo = new UserHomeQo();
        qo.setUserId(userId);
        UserHomeContract.UserHomeView view = mRootView;
        // With loading false, UserRequests skips showLoading but still calls stopLoading when the
        // chain ends, so the view's stopLoading must cope with no dialog being open.
        UserRequests.<UserEntity>send(this, view, view.getActivity(), mModel.getUserHomeInfo(qo), loading,
                resultData -> view.updateData(resultData.getData()), view::showMessage);
    }
}

/*
 * bindWeChat and unbindWeChat both hand their model call to request(). There the boolean picks
 * bindSuccess or cancelBindSuccess once the returned user is saved. Both show the loading dialog,
 * and a refusal reaches showMessage through UserRequests.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.contract.BindWxContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.WxLoginQo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Binds WeChat with the code WeChat's log-in returned, or unbinds it. The user the server returns
 * replaces the stored one before the view re-reads it.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<BindWxContract.BindWxModel, BindWxContract.BindWxView> {

    @Inject
    public SettingPresenter(BindWxContract.BindWxModel model, BindWxContract.BindWxView view) {
        super(model, view);
    }

    public void bindWeChat(String code) {
        WxLoginQo qo = new WxLoginQo();
        qo.setCode(code);
        // The code is the only field set on the query; true routes a success to bindSuccess.
        request(mModel.bindWx(qo), true);
    }

    public void unbindWeChat() {
        // Unbinding sends no query, and false routes a success to cancelBindSuccess.
        request(mModel.cancelBindWx(), false);
    }

    private void request(Observable<ResultData<UserEntity>> observable, boolean bind) {
        BindWxContract.BindWxView view = mRootView;
        UserRequests.<UserEntity>send(this, view, view.getActivity(), observable, true, resultData -> {
            // This is the same key UserInfoEditActivity reads in initData, so a screen opened
            // after this call sees the new binding state.
            DataHelper.saveDeviceData(view.getActivity(), "KEY_USER_BEAN", resultData.getData());
            if (bind) {
                view.bindSuccess();
            } else {
                view.cancelBindSuccess();
            }
        }, view::showMessage);
    }
}

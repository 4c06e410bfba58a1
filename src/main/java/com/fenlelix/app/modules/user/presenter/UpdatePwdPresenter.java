/*
 * sendCaptcha builds an SmsQo from the mobile and area, and resetPwd sends the caller's query
 * unchanged. Both go through UserRequests with the loading dialog, and refusals reach showMessage.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.modules.user.contract.RegisterContract;
import com.fenlelix.app.modules.user.entity.qo.ResetpwdQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;

import javax.inject.Inject;

/**
 * Sends the SMS code, then changes the password with it. A sent code is silent; a failure shows
 * the server's message.
 */
@ActivityScope
public class UpdatePwdPresenter extends BasePresenter<RegisterContract.RegisterModel, RegisterContract.RegisterView> {

    @Inject
    public UpdatePwdPresenter(RegisterContract.RegisterModel model, RegisterContract.RegisterView view) {
        super(model, view);
    }

    public void sendCaptcha(String mobile, String area) {
        SmsQo qo = new SmsQo();
        qo.setMobile(mobile);
        qo.setArea(area);
        // The success callback does nothing, so the view learns only of a failure; any countdown
        // for resending has to start elsewhere.
        UserRequests.send(this, mRootView, mRootView.getActivity(), mModel.sendSms(qo), true,
                resultData -> { }, mRootView::showMessage);
    }

    public void resetPwd(ResetpwdQo qo) {
        RegisterContract.RegisterView view = mRootView;
        // Only a successful reply calls resetpwdSuccess; a refused one leaves the form as it is
        // and shows the message.
        UserRequests.send(this, view, view.getActivity(), mModel.resetPassword(qo), true,
                resultData -> view.resetpwdSuccess(), view::showMessage);
    }
}

/*
 * Presenter for the account-closing screen. It wraps the reason in a CloseAccountQo, gets the
 * request Observable from the model, and gives it to the shared UserRequests.send helper with
 * callbacks that go back to the view.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.modules.user.contract.CloseAccountContract;
import com.fenlelix.app.modules.user.entity.qo.CloseAccountQo;

import javax.inject.Inject;

/**
 * Files the cancellation with its reason; a refusal goes to the view's submitFail with the
 * message.
 */
@ActivityScope
public class ApplicationForCancellationPresenter extends BasePresenter<CloseAccountContract.CloseAccountModel, CloseAccountContract.CloseAccountView> {

    @Inject
    public ApplicationForCancellationPresenter(CloseAccountContract.CloseAccountModel model, CloseAccountContract.CloseAccountView view) {
        super(model, view);
    }

    public void submitCancellation(String reason) {
        CloseAccountQo qo = new CloseAccountQo();
        qo.setReason(reason);
        // Kept in a local so the lambda and the view::submitFail reference use this view, even if
        // mRootView is changed later.
        CloseAccountContract.CloseAccountView view = mRootView;
        // The success callback ignores the reply data and only calls submitSuccess; the meaning of
        // the true flag lies in UserRequests.send.
        UserRequests.send(this, view, view.getActivity(), mModel.closeAccount(qo), true,
                resultData -> view.submitSuccess(), view::submitFail);
    }
}

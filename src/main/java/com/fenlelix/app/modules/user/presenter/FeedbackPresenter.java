/*
 * Sends the caller's feedback query through the shared UserRequests chain with the loading dialog
 * on. A successful reply calls submitSuccess. A refused reply passes the message to showMessage.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.modules.user.contract.FeedbackContract;
import com.fenlelix.app.modules.user.entity.qo.FeedbackQo;

import javax.inject.Inject;

/**
 * Sends feedback; a refusal shows the server's message.
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModel, FeedbackContract.FeedbackView> {

    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackModel model, FeedbackContract.FeedbackView view) {
        super(model, view);
    }

    public void submitFeedback(FeedbackQo qo) {
        FeedbackContract.FeedbackView view = mRootView;
        // The view is read once into a local, so both callbacks report to the view present when
        // the request began; the dialog closes when the chain ends, whatever the outcome.
        UserRequests.send(this, view, view.getActivity(), mModel.submitFeedback(qo), true,
                resultData -> view.submitSuccess(), view::showMessage);
    }
}

/*
 * Takes free-text feedback, checks that it is not blank, wraps the trimmed text in a FeedbackQo
 * and passes it to the injected presenter. As the FeedbackView, the activity shows the presenter's
 * loading dialog and messages. On success it shows a thank-you toast and clears the input.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.user.di.component.FeedbackComponent;
import com.fenlelix.app.modules.user.di.module.FeedbackModule;
import com.fenlelix.app.modules.user.contract.FeedbackContract;
import com.fenlelix.app.modules.user.entity.qo.FeedbackQo;
import com.fenlelix.app.modules.user.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseToolbarActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component injects mPresenter, and the module receives this activity as the
        // view.
        FeedbackComponent
                .builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public void submitSuccess() {
        showMessage(getString(R.string.Submitted_successfully_thank_you_for_your_support__we_will_reply_as_soon_as_possible));
        // With the text cleared, another tap on submit hits the empty check instead of resending
        // the same feedback.
        mEtContent.setText("");
    }


    @OnClick(R.id.tv_submit)
    void submit() {
        // Text is trimmed before the check, so input of only spaces shows the prompt and nothing
        // is sent.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            AppUtils.makeText(this, R.string.Please_write_down_your_valuable_suggestions_and_comments);
            return;
        }
        FeedbackQo qo = new FeedbackQo();
        // The trimmed text is what gets sent, so surrounding spaces and line breaks are dropped.
        qo.setContent(mEtContent.getText().toString().trim());
        mPresenter.submitFeedback(qo);
    }
    
    @Override
    public void onDestroy() {
        // Only defers to the base class; no extra cleanup happens here.
        super.onDestroy();
    }
    
    @Override
    public Activity getActivity() {
        return this;
    }
}

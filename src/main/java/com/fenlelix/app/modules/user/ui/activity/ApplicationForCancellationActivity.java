/*
 * Collects the reason for an account cancellation request and sends it through the injected
 * presenter, acting as the CloseAccountView that the presenter reports back to. Dagger builds the
 * component with this activity in the module before injection, which supplies mPresenter. On
 * success the result screen opens, stored login data is removed, logout, login-status and finish
 * events are posted, and this screen closes. On failure only the result screen opens, carrying the
 * message.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.event.FinishActivityEvent;
import com.fenlelix.app.event.LoginStatusEvent;
import com.fenlelix.app.event.LogoutEvent;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.di.component.ApplicationForCancellationComponent;
import com.fenlelix.app.modules.user.di.module.ApplicationForCancellationModule;
import com.fenlelix.app.modules.user.contract.CloseAccountContract;
import com.fenlelix.app.modules.user.presenter.ApplicationForCancellationPresenter;

import org.greenrobot.eventbus.EventBus;

public class ApplicationForCancellationActivity extends BaseToolbarActivity<ApplicationForCancellationPresenter>
        implements CloseAccountContract.CloseAccountView {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_application_for_cancellation;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This must run before mPresenter is used; the module receives this activity as the view
        // the presenter calls back.
        ApplicationForCancellationComponent
                .builder()
                .appComponent(appComponent)
                .applicationForCancellationModule(new ApplicationForCancellationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // Text is trimmed before the check, so input of only spaces shows the prompt and nothing
        // is sent.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            AppUtils.makeText(this, R.string.Please_write_down_the_main_reasons);
            return;
        }
        // The trimmed text is sent, so "  too many emails " goes out as "too many emails".
        mPresenter.submitCancellation(mEtContent.getText().toString().trim());
    }

    @Override
    public void submitSuccess() {
        Intent intent = new Intent(this, LogoutAccountCancellationResultActivity.class);
        // The "result" extra is true on this path with no "msg"; the failure path sends false plus
        // the message.
        intent.putExtra("result", true);
        AppUtils.startActivity(this, intent);
        // clear the stored login state of the cancelled account
        DataHelper.removeSF(this, "USER_STATE_TYPE");
        DataHelper.removeSF(this, "LOGIN_STATE");
        DataHelper.removeSF(this, "KEY_USER_BEAN");
        DataHelper.removeSF(this, "KEY_IM_USER_BEAN");
        // The events are posted after the stored keys are removed. FavoritesActivity answers
        // LoginStatusEvent by checking the login state again.
        EventBus.getDefault().post(new LogoutEvent());
        EventBus.getDefault().post(new LoginStatusEvent());
        EventBus.getDefault().post(new FinishActivityEvent());
        finish();
    }

    @Override
    public void submitFail(String msg) {
        // Unlike the success path, stored login data is kept and this screen stays open beneath
        // the result screen.
        Intent intent = new Intent(this, LogoutAccountCancellationResultActivity.class);
        intent.putExtra("result", false);
        intent.putExtra("msg", msg);
        AppUtils.startActivity(this, intent);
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
    public Activity getActivity() {
        return this;
    }
}

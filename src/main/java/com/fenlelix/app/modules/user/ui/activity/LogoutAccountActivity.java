/*
 * Screen that opens an explanatory web page or starts an account cancellation request. It closes
 * itself when a FinishActivityEvent is posted on the default EventBus. It registers with the bus
 * in initView and unregisters in onDestroy, so other code can finish it through the bus only
 * between those two calls.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.event.FinishActivityEvent;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.widget.CommonWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutAccountActivity extends BaseToolbarActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Registration here pairs with the unregister in onDestroy, and EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_important_hint)
    void onClickImportantHint() {
        // Opens the shared web screen, titled with the reminder string resource.
        CommonWebActivity.start(this, getString(R.string.Important_reminder),
                "https://www.company.example/help/reminders.html");
    }

    @OnClick(R.id.tv_Application_for_cancellation)
    void onClickApplicationForCancellation() {
        AppUtils.startActivity(this, ApplicationForCancellationActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishActivityEvent event) {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_logout_account;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

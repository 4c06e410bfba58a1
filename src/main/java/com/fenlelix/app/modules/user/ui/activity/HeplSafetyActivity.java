/*
 * The screen registers on the default EventBus in initView and unregisters in onDestroy. In
 * between, any FinishActivityEvent closes it on the main thread, and the account row opens
 * LogoutAccountActivity.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.event.FinishActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Help and safety: leads to account cancellation, and closes with the other settings screens
 * once the account is cancelled.
 */
public class HeplSafetyActivity extends BaseToolbarActivity {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_hepl_safety;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroy; registering twice would make
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.ll_logout_account)
    void onClickLogoutAccount() {
        AppUtils.startActivity(this, LogoutAccountActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishActivityEvent event) {
        // Every FinishActivityEvent closes the screen, whoever posted it and whatever it holds.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}

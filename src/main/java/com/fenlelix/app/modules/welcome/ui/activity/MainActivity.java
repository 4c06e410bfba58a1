/*
 * Hosts the app's main screen: Dagger injects a presenter bound to this activity, and results come
 * back through the MainContract.View callbacks. On start it loads data unless the stored login
 * state reads as logged in while no saved user record exists. A version result can open an update
 * flow, and a notice count drives the red badge on the bottom layout. Pausing marks the app as
 * already opened, which WelcomeActivity reads, and leaving with the back key takes two presses
 * within two seconds.
 */
package com.fenlelix.app.modules.welcome.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.fenlelix.app.R;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.base.BaseActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.utils.AlicomAuthUtils;
import com.fenlelix.app.modules.welcome.contract.MainContract;
import com.fenlelix.app.modules.welcome.di.component.DaggerMainComponent;
import com.fenlelix.app.modules.welcome.di.module.MainModule;
import com.fenlelix.app.modules.welcome.entity.AppVersionEntity;
import com.fenlelix.app.modules.welcome.presenter.MainPresenter;
import com.fenlelix.app.utils.VersionUpdateUtils;
import com.fenlelix.app.widget.MainBottomLayout;

import io.reactivex.annotations.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Main screen. The presenter pushes user, app-version and notice-count results back through
 * MainContract.View.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.majorLayout)
    MainBottomLayout mainBottomLayout;

    @Inject
    @Nullable
    public MainPresenter mPresenter;

    private static final long EXIT_TIME_INTERVALS = 2000L;
    /**
     * Last resume time recorded by onResume; it starts at 0, so the first resume always records.
     */
    private long exitTime = 0;

    @Override
    public void updateData(UserEntity data) {

    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the graph from the app-wide component plus a MainModule holding this view; inject
        // fills mPresenter, which stays null until this runs.
        DaggerMainComponent.builder().appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        // 手机号登录初始化
        AlicomAuthUtils.getInstance().init(this.getApplicationContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 判断是否登陆
        if (DataHelper.getStringSF(this, "LOGIN_STATE") != null && "Successful".equals(DataHelper.getStringSF(this, "LOGIN_STATE")) && DataHelper.getDeviceData(this, "KEY_USER_BEAN") == null) {
        } else {
            // Reached unless LOGIN_STATE is "Successful" while no KEY_USER_BEAN device record
            // exists; in that one case nothing is loaded.
            mPresenter.loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        long currentTime = System.currentTimeMillis();
        // exitTime is updated only after at least 10 s: with exitTime at 0 the first resume
        // records, and a resume 4 s later returns early and keeps the old value.
        if ((currentTime - exitTime) < 10 * 1000) {
            return;
        }
        exitTime = currentTime;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once any non-null value is stored here, WelcomeActivity skips the privacy dialog on
        // later launches.
        DataHelper.setStringSF(this, "FIRST_TIME_OPEN_THE_APP", "no");
    }

    /**
     * Static, so the pending-exit flag is shared by all MainActivity instances and outlives any
     * one of them.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press arms the flag and consumes the event. A press while the flag is set
            // goes to default handling: presses at 0 ms and 1500 ms pass the second one on, while
            // at 2500 ms the timer has already cleared the flag.
            if (!isExit) {
                isExit = true; // 准备退出
                AppUtils.makeText(this, R.string.exit_toast);
                // Each arming starts a new Timer, and its task runs on that timer's own thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isExit = false; // 取消退出
                    }
                }, EXIT_TIME_INTERVALS); // 如果2秒钟内没有再次按下返回键，则由定时器取消退出状态
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the auth helper that initView set up.
        AlicomAuthUtils.getInstance().getmAlicomAuthHelper().onDestroy();
    }

    @Override
    public void updateAppVersion(ResultData<AppVersionEntity> data) {
        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getAppVersionCode())) {
            // Integer.parseInt throws NumberFormatException if the code is not a plain integer;
            // the update is offered only when the installed code is strictly lower, e.g. 12
            // installed against "13".
            if (DeviceUtils.getVersionCode(this) < Integer.parseInt(data.getData().getAppVersionCode())) {
                new VersionUpdateUtils().update(this, data.getData());
            }
        }
    }

    @Override
    public void updateNoticeCount(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Uses the same parse, so a non-empty but non-numeric count throws instead of updating
            // the badge.
            mainBottomLayout.showMessageRed(Integer.parseInt(data));
        }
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
        if (TextUtils.isEmpty(message)) return;
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

/*
 * Shows the NIM recent-contacts list when UserHelper reports a logged-in user and the NIM client
 * status is LOGINED, and a log-in prompt otherwise. initData runs initView, which either starts
 * the IM login through ImLoginManager or shows the prompt; a successful login adds a
 * RecentContactsFragment into the rong_content container. setUserVisibleHint and onHiddenChanged
 * apply the same visibility rule whenever the fragment becomes visible. A LoginEvent from the
 * login dialog re-runs initView through EventBus, registered in initData and unregistered in
 * onDestroy. It also requests the microphone permission and offers the app settings screen when it
 * is denied.
 */
package com.fenlelix.app.modules.message.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.event.LoginEvent;
import com.fenlelix.app.core.base.BaseFragment;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.modules.im.login.ImLoginManager;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.fenlelix.app.utils.UserHelper;
import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMMessageFragment extends BaseFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.rong_content)
    FrameLayout rongContentFrameLayout;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;

    private RxPermissions rxPermissions;

    /**
     * One manager per fragment: login starts in imLogin, and logout is called from initView and
     * onDestroy.
     */
    private ImLoginManager imLoginHelper = new ImLoginManager();
    /**
     * Created on the first tap of the login button and reused afterwards; it is dismissed on
     * LoginEvent and its EventBus subscription is dropped in onDestroy.
     */
    private UserLoginDialog userLoginDialog;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_message_im, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.message);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        // Pads the app bar's top by the status bar height so its content starts below that height.
        app_bar_layout.setPadding(0, statusBarHeight, 0, 0);
        initView();
        // '主动'初始化会话列表
        if (StatusCode.LOGINED == NIMClient.getStatus() && rongContentFrameLayout.getChildCount() == 0) {
            initRecentContactsView();
        }

        initPermissions();

        // Paired with the unregister in onDestroy; LoginEvent is delivered to onMessageEvent on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager may call this before the view exists; initData then applies the same rule.
        if (isVisibleToUser && rongContentFrameLayout != null) {
            // If the user is logged in but NIM is not yet, nothing changes here: initView has
            // already shown the container while the login runs.
            if (StatusCode.LOGINED == NIMClient.getStatus() && UserHelper.isLogin(getContext())) {
                if (rongContentFrameLayout.getChildCount() == 0) {
                    initRecentContactsView();
                }
                rongContentFrameLayout.setVisibility(View.VISIBLE);
                llNotLogin.setVisibility(View.GONE);
            } else if (!UserHelper.isLogin(getContext())) {
                rongContentFrameLayout.setVisibility(View.GONE);
                llNotLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Applies the same rule as setUserVisibleHint, but for show and hide through fragment
        // transactions rather than a pager.
        if (!hidden) {
            if (StatusCode.LOGINED == NIMClient.getStatus() && UserHelper.isLogin(getContext())) {
                if (rongContentFrameLayout.getChildCount() == 0) {
                    initRecentContactsView();
                }
                rongContentFrameLayout.setVisibility(View.VISIBLE);
                llNotLogin.setVisibility(View.GONE);
            } else if (!UserHelper.isLogin(getContext())) {
                rongContentFrameLayout.setVisibility(View.GONE);
                llNotLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        // There are three cases: user logged in but NIM not, which starts the login and shows the
        // container ahead of the list; user logged out, which shows the prompt; both logged in,
        // where nothing changes here.
        if (StatusCode.LOGINED != NIMClient.getStatus() && UserHelper.isLogin(getContext())) {
            imLogin();
            rongContentFrameLayout.setVisibility(View.VISIBLE);
            llNotLogin.setVisibility(View.GONE);
        } else if (!UserHelper.isLogin(getContext())) {
            rongContentFrameLayout.setVisibility(View.GONE);
            llNotLogin.setVisibility(View.VISIBLE);
            // Called whenever the app user is found logged out, even if this fragment never
            // started an IM login.
            imLoginHelper.logout();
        }
    }

    private void imLogin() {
        // The listener forwards the manager's progress callbacks to BaseFragment's progress
        // dialog.
        imLoginHelper.login(getContext(), true, new ImLoginManager.ImLoginListener() {
            @Override
            public void onStartProgressDialog() {
                IMMessageFragment.this.startProgressDialog();
            }

            @Override
            public void onStopProgressDialog() {
                IMMessageFragment.this.stopProgressDialog();
            }

            @Override
            public void onLoginSuccess() {
                // 刷新会话列表
                try {
                    // The callback can arrive after the fragment has detached, when the child
                    // fragment manager is unavailable; the error is printed and no list is added.
                    // A list kept from an earlier log-in is not added again.
                    if (rongContentFrameLayout.getChildCount() == 0) {
                        initRecentContactsView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecentContactsView() {
        RecentContactsFragment fragment = new RecentContactsFragment();
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // rong_content is the FrameLayout bound to rongContentFrameLayout, so the child-count
        // checks elsewhere see this fragment.
        transaction.add(R.id.rong_content, fragment);
        // Allows the commit after onSaveInstanceState, for instance when the login callback
        // arrives late; the cost is that the add may be lost on state restore.
        transaction.commitAllowingStateLoss();
    }

    private void initPermissions() {

        // request emits true when RECORD_AUDIO is granted and false when it is denied; onError and
        // onComplete do nothing.
        rxPermissions = new RxPermissions(getActivity());

        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a denial opens the dialog that leads to the app's settings screen.
                        if (!aBoolean) {
                            toAppDetailSettingIntent(getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void toAppDetailSettingIntent(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.Unauthorized_microphone_permissions));
        builder.setMessage(getString(R.string.Need_your_authorization));
        builder.setPositiveButton(getString(R.string.Go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes the dialog before leaving for the settings screen.
                dialogInterface.cancel();
                Intent intent = new Intent();
                // The two conditions together cover every SDK value, so the intent always gets an
                // action. From 9 it uses the application-details action with a package: URI, and
                // up to 8 it uses the InstalledAppDetails activity with the package-name extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                }
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.picture_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        // getButton returns null until the dialog has been shown, so the colors are set after
        // show.
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#333333"));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#9c9c9c"));
    }


    @OnClick(R.id.bt_login)
    void onClickLogin() {
        // Lazy creation keeps repeated taps showing the same dialog instance.
        if (userLoginDialog == null) {
            userLoginDialog = new UserLoginDialog(getContext());
        }
        userLoginDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent messageEvent) {
        // After a login, initView starts the IM login if NIM is not yet logged in, and its success
        // adds the list. If NIM was already logged in, initView changes nothing here.
        initView();
        if (userLoginDialog != null) {
            userLoginDialog.mDismiss();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tears down in this order: the IM logout, the dialog's EventBus subscription, then the
        // fragment's own.
        imLoginHelper.logout();
        if (userLoginDialog != null) {
            userLoginDialog.unregisterEventBus();
        }
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Profile tab that shows a logged-in or a logged-out header built from the user entity stored
 * under KEY_USER_BEAN, and routes each menu row to its screen. Rows behind login check
 * UserHelper.isLogin and otherwise show one lazily created UserLoginDialog shared by all of them.
 * A LoginEvent delivered on the main thread re-reads the stored user and closes that dialog; the
 * EventBus registration made in initData is dropped in onDestroy. Sharing builds one ShareDialog
 * and one ShareAction on first use, and relies on onActivityResult passing results on to
 * UMShareAPI.
 */
package com.fenlelix.app.modules.user.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlelix.app.R;
import com.fenlelix.app.a.Constants;
import com.fenlelix.app.event.LoginEvent;
import com.fenlelix.app.core.base.BaseFragment;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.business.ui.activity.BusinessWorkbenchActivity;
import com.fenlelix.app.modules.order.ui.activity.OrderListActivity;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.ui.activity.AboutusActivity;
import com.fenlelix.app.modules.user.ui.activity.FavoritesActivity;
import com.fenlelix.app.modules.user.ui.activity.SettingActivity;
import com.fenlelix.app.modules.user.ui.activity.UserInfoEditActivity;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.fenlelix.app.utils.UserHelper;
import com.fenlelix.app.widget.dialog.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment {

    @BindView(R.id.ll_already_logged)
    LinearLayout llAlreadyLogged;
    @BindView(R.id.ll_not_logged_on)
    LinearLayout llNotLoggedOn;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tv_sportId)
    TextView tvSportId;
    @BindView(R.id.rl_Business_workbench)
    RelativeLayout rlBusinessWorkbench;
    private UserLoginDialog userLoginDialog;
    private ShareDialog shareDialog;
    private UMImage imagelocal;

    /**
     * Reports each share outcome with a long toast; the start of a share shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), getString(R.string.Sharing_success), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A missing target app is told apart from other failures by finding a localized text
            // inside the error message.
            if (t.getMessage().indexOf(getString(R.string.No_apps_installed)) != -1) {
                Toast.makeText(getActivity(), getString(R.string.Sharing_failed_no_app_installed), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.Sharing_failure), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), getString(R.string.Share_cancellation), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Inflated without attaching; the container adds the view itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initUserData();
        // Pairs with the unregister in onDestroy; LoginEvent delivery depends on this
        // registration.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化用户数据
     */
    private void initUserData() {
        // A null entity is treated as logged out, so the header follows this stored object rather
        // than the UserHelper.isLogin check the click handlers use.
        UserEntity userEntity = DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
        if (userEntity != null) {
            llAlreadyLogged.setVisibility(View.VISIBLE);
            llNotLoggedOn.setVisibility(View.GONE);
            // The workbench row is visible only for an office admin; the logged-out branch hides
            // it as well.
            rlBusinessWorkbench.setVisibility(userEntity.isOfficeAdmin() ? View.VISIBLE : View.GONE);
            Glide.with(this).load(userEntity.getAvatar()).apply(Constants.PLACEHOLDER_HEAD_OPTIONS).into(userAvatar);
            user_name.setText(userEntity.getNickName());
            tvSportId.setText("ID: " + userEntity.getSportId());
        } else {
            // Reloading through the placeholder options replaces a previous user's picture after
            // logout, since the same image view is reused.
            Glide.with(this).load("").apply(Constants.PLACEHOLDER_HEAD_OPTIONS).into(userAvatar);
            rlBusinessWorkbench.setVisibility(View.GONE);
            llAlreadyLogged.setVisibility(View.GONE);
            llNotLoggedOn.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.rl_about_us)
    void onClickAboutUs() {
        AppUtils.startActivity(getActivity(), AboutusActivity.class);
    }

    @OnClick(R.id.rl_user_info_edit)
    void onClickUserEdit() {
        if (UserHelper.isLogin(getContext())) {
            AppUtils.startActivity(getActivity(), UserInfoEditActivity.class);
        } else {
            // Created once and kept in a field, so every gated row shows the same dialog and
            // onDestroy has a single instance to clean up.
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(getContext());
            }
            userLoginDialog.show();
        }
    }

    @OnClick(R.id.rl_Business_workbench)
    void onClickWorkbench() {
        if (UserHelper.isLogin(getContext())) {
            AppUtils.startActivity(getActivity(), BusinessWorkbenchActivity.class);
        } else {
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(getContext());
            }
            userLoginDialog.show();
        }
    }

    @OnClick(R.id.rl_set)
    void onClickSetting() {
        if (UserHelper.isLogin(getContext())) {
            AppUtils.startActivity(getActivity(), SettingActivity.class);
        } else {
            if (userLoginDialog == null) {
                // This row passes getActivity where the others pass getContext; whichever handler
                // runs first supplies the context for the shared dialog.
                userLoginDialog = new UserLoginDialog(getActivity());
            }
            userLoginDialog.show();
        }

    }

    @OnClick(R.id.rl_user_Favorites)
    void onClickFavorites() {
        // Favorites opens without a login check, unlike the other account rows.
        AppUtils.startActivity(getActivity(), FavoritesActivity.class);
    }

    @OnClick(R.id.rl_order)
    void onClickMyOrder() {
        if (UserHelper.isLogin(getContext())) {
            AppUtils.startActivity(getActivity(), OrderListActivity.class);
        } else {
            if (userLoginDialog == null) {
                userLoginDialog = new UserLoginDialog(getContext());
            }
            userLoginDialog.show();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Refreshes the header from the newly stored user, then closes the shared login dialog if
        // it was ever created.
        initUserData();
        if (userLoginDialog != null) {
            userLoginDialog.mDismiss();
        }
    }

    @OnClick(R.id.rl_share)
    void onclickShare() {
        // The web content, the dialog and the ShareAction are built on the first tap only; later
        // taps reuse them and just show the dialog.
        if (shareDialog == null) {
            final UMWeb web = new UMWeb("http://www.shareapp.example");
            imagelocal = new UMImage(getActivity(), R.mipmap.ic_launcher);
            web.setTitle(getString(R.string.appshareTitle));//标题
            web.setDescription(getString(R.string.appshareDescription));//描述
            web.setThumb(imagelocal);
            shareDialog = new ShareDialog(getContext());
            // One ShareAction is reused: each choice switches its platform before calling share,
            // and shareListener receives every outcome.
            final ShareAction shareAction = new ShareAction(getActivity()).withMedia(web).setCallback(shareListener);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareListener(int platform) {
                    // Choices 1 to 5 map to WEIXIN, WEIXIN_CIRCLE, QQ, QZONE and SINA; any other
                    // value shares nothing.
                    switch (platform) {
                        case 5:
                            shareAction.setPlatform(SHARE_MEDIA.SINA).share();
                            break;
                        case 4:
                            shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                            break;
                        case 3:
                            shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                            break;
                        case 2:
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                            break;
                        case 1:
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                            break;

                    }
                }
            });
        }
        shareDialog.show();
    }

    /**
     * Nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that a share launched from this fragment can
        // complete and reach shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The login dialog may never have been created; when it was, its own EventBus subscription
        // is removed before this fragment's.
        if (userLoginDialog != null) {
            userLoginDialog.unregisterEventBus();
        }
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the home page of a user passed in the intent. initView sizes the toolbar under the status
 * bar and reads either a serialized UserEntity or a plain user id from the extras. initData asks
 * the presenter to load that user and onResume asks it to refresh, each by the entity's id when an
 * entity was passed and by the id extra otherwise, and neither when both are absent. The presenter
 * answers through updateData, which replaces the stored entity and id used by later refreshes.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DeviceUtils;
import com.fenlelix.app.modules.user.contract.UserHomeContract;
import com.fenlelix.app.modules.user.di.component.UserHomeComponentImpl;
import com.fenlelix.app.modules.user.di.module.UserHomeModule;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.presenter.UserHomePresenter;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.makeramen.roundedimageview.RoundedImageView;

@Deprecated
public class UserHomeActivity extends BaseToolbarActivity<UserHomePresenter> implements UserHomeContract.UserHomeView {
    /**
     * Intent extra keys; the entity extra takes precedence over the id extra when both are sent.
     */
    public static final String USER_ID_TAG = "USER_ID_TAG";
    public static final String USER_ENTITY_TAG = "USER_ENTITY_TAG";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.iv_user_avatar_toolbar)
    RoundedImageView ivUserAvatarToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;//用户头像
    @BindView(R.id.user_name)
    TextView user_name;//用户名称

    private String userId;
    private UserEntity userEntity;//用户实体类
    private boolean isAddFriendAuto;//是否添加好友
    private UserLoginDialog userLoginDialog;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UserHomeComponentImpl
                .builder()
                .appComponent(appComponent)
                .userHomeModule(new UserHomeModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void initView() {
        int height = DeviceUtils.getStatusBarHeight(this);
        // Top padding equal to the status bar height pushes the toolbar content below the status
        // bar, and the height grows by the same amount: a 72 px status bar plus a 168 px
        // toolbar_height gives 240 px.
        mToolbar.setPadding(0, height, 0, 0);
        mToolbar.getLayoutParams().height = height + (int) (getResources().getDimension(R.dimen.toolbar_height));
        // Either value may be null when the caller sent only the other extra.
        userEntity = (UserEntity) getIntent().getSerializableExtra(USER_ENTITY_TAG);
        userId = getIntent().getStringExtra(USER_ID_TAG);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (userEntity != null) {
            mPresenter.loadUserInfo(userEntity.getUserId());
        } else if (userId != null) {
            mPresenter.loadUserInfo(userId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the lookup on every return to the screen, using the entity stored by updateData
        // once one has arrived.
        if (userEntity != null) {
            mPresenter.refreshUserInfo(userEntity.getUserId());
        } else if (userId != null) {
            mPresenter.refreshUserInfo(userId);
        }
    }

    @Override
    public void updateData(UserEntity userEntity) {
        // A null result keeps the previous entity and id.
        if (userEntity == null) {
            return;
        }
        this.userId = userEntity.getUserId();
        this.userEntity = userEntity;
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
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_home;
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}

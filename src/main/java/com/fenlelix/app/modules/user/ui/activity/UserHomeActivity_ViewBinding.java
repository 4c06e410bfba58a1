/*
 * Binds the user home screen's nine views to the activity's fields through ButterKnife, looking
 * each one up under a root view. No click listeners are set, so unbind only nulls those fields,
 * and it throws if called a second time.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserHomeActivity_ViewBinding implements Unbinder {
    private UserHomeActivity target;

    @UiThread
    public UserHomeActivity_ViewBinding(UserHomeActivity target) {
        // Uses the window's decor view as the root, so the content view must be set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
        target.ivUserAvatarToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_toolbar, "field 'ivUserAvatarToolbar'", RoundedImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHomeActivity target = this.target;
        // target is null only after an earlier unbind, so a repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.txtBack = null;
        target.ivUserAvatarToolbar = null;
        target.mViewPager = null;
        target.toolbarTitle = null;
        target.ivBg = null;
        target.userAvatar = null;
        target.user_name = null;
    }
}

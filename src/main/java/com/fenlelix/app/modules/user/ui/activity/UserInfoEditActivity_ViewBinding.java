/*
 * The constructor finds the required avatar, the nickname label and the nickname row under the
 * given root. It writes the first two into the activity's fields and gives the row a debounced
 * click that calls onClickNickName. unbind() nulls both fields, removes the listener and clears
 * the target, in that order of ownership.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the avatar, the nickname and its row of UserInfoEditActivity.
 */
public class UserInfoEditActivity_ViewBinding implements Unbinder {
  private UserInfoEditActivity target;

  private View viewNickName;

  @UiThread
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    // The decor view is the root, so this only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the view is missing or is not the given class, so a layout change fails here
    // and not later in initData.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The row is kept only in this binding, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onClickNickName'");
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNickName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // A repeat unbind throws because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.tvNickName = null;

    // Removing the listener stops a late click from reaching the activity whose fields are now
    // null.
    viewNickName.setOnClickListener(null);
    viewNickName = null;
  }
}

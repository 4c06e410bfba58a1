/*
 * Connects UserFragment to its inflated layout. The constructor looks up six views by id into the
 * fragment's fields and attaches click listeners to seven rows, each forwarding to one fragment
 * handler. Every clickable view is also kept in a field so that unbind can detach its listener and
 * drop it, together with the fragment's view fields. The lookups are required, so a layout without
 * any of these ids fails at construction rather than later with a null field.
 */
package com.fenlelix.app.modules.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private UserFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View viewBusinessWorkbench;

  private View viewAboutUs;

  private View viewUserInfoEdit;

  private View viewSet;

  private View viewUserFavorites;

  private View viewOrder;

  private View viewShare;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view before that view is stored in its own
    // field.
    View view;
    target.llAlreadyLogged = Utils.findRequiredViewAsType(source, R.id.ll_already_logged, "field 'llAlreadyLogged'", LinearLayout.class);
    target.llNotLoggedOn = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_on, "field 'llNotLoggedOn'", LinearLayout.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tvSportId = Utils.findRequiredViewAsType(source, R.id.tv_sportId, "field 'tvSportId'", TextView.class);
    // This row is both a bound field and a click target, so it is found once as a plain View and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_Business_workbench, "field 'rlBusinessWorkbench' and method 'onClickWorkbench'");
    target.rlBusinessWorkbench = Utils.castView(view, R.id.rl_Business_workbench, "field 'rlBusinessWorkbench'", RelativeLayout.class);
    viewBusinessWorkbench = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWorkbench();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClickAboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info_edit, "method 'onClickUserEdit'");
    viewUserInfoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClickSetting'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_Favorites, "method 'onClickFavorites'");
    viewUserFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClickMyOrder'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onclickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the released layout be collected while the fragment
    // object lives on.
    target.llAlreadyLogged = null;
    target.llNotLoggedOn = null;
    target.userAvatar = null;
    target.user_name = null;
    target.tvSportId = null;
    target.rlBusinessWorkbench = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners hold a
    // reference to the fragment.
    viewBusinessWorkbench.setOnClickListener(null);
    viewBusinessWorkbench = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewUserInfoEdit.setOnClickListener(null);
    viewUserInfoEdit = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewUserFavorites.setOnClickListener(null);
    viewUserFavorites = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}

/*
 * The constructor finds the required account row and gives it a debounced click that calls
 * onClickLogoutAccount. unbind() removes that listener and clears the target, and may run only
 * once.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

/**
 * Binds the account-cancellation row of HeplSafetyActivity.
 */
public class HeplSafetyActivity_ViewBinding implements Unbinder {
  private HeplSafetyActivity target;

  private View viewLogoutAccount;

  @UiThread
  public HeplSafetyActivity_ViewBinding(HeplSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeplSafetyActivity_ViewBinding(final HeplSafetyActivity target, View source) {
    this.target = target;

    View view;
    // No field is set on the activity, because the row matters only for its click.
    view = Utils.findRequiredView(source, R.id.ll_logout_account, "method 'onClickLogoutAccount'");
    viewLogoutAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogoutAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLogoutAccount.setOnClickListener(null);
    viewLogoutAccount = null;
  }
}

/*
 * Assigns the result activity's failure scroll view, success layout and message text view from the
 * layout by id, and clears the same three fields in unbind. No click listeners are involved, so
 * the binding holds nothing but its target.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class LogoutAccountCancellationResultActivity_ViewBinding implements Unbinder {
  private LogoutAccountCancellationResultActivity target;

  @UiThread
  public LogoutAccountCancellationResultActivity_ViewBinding(
      LogoutAccountCancellationResultActivity target) {
    // Without an explicit root, lookups go through the window's decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountCancellationResultActivity_ViewBinding(
      LogoutAccountCancellationResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class.
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", ScrollView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutAccountCancellationResultActivity target = this.target;
    // A second unbind throws here, and the three fields are left untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fail = null;
    target.success = null;
    target.tvMsg = null;
  }
}

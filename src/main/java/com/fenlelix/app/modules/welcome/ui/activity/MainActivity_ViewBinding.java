/*
 * Finds the bottom layout by its id under the activity's view tree and stores it in
 * mainBottomLayout, then nulls that field on unbind.
 */
package com.fenlelix.app.modules.welcome.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.fenlelix.app.widget.MainBottomLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content layout set on the window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainBottomLayout = Utils.findRequiredViewAsType(source, R.id.majorLayout, "field 'mainBottomLayout'", MainBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBottomLayout = null;
  }
}

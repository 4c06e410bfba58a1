/*
 * Looks up the finance screen's list and pull-to-refresh views, stores them in the activity's
 * fields, and clears them again on unbind; a binding can be unbound only once.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

/**
 * Binds the finance list and its pull-to-refresh layout.
 */
public class BusinessFinanceActivity_ViewBinding implements Unbinder {
  private BusinessFinanceActivity target;

  @UiThread
  public BusinessFinanceActivity_ViewBinding(BusinessFinanceActivity target) {
    // The decor view roots the lookup in the whole window, so the layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessFinanceActivity_ViewBinding(BusinessFinanceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFinanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}

/*
 * Connects HomeSearchActivity's annotated fields and cancel handler to views in its layout, and
 * unbind undoes that. The one-argument constructor uses the window's decor view as the root for id
 * lookups. Each required lookup throws if the id is absent or the view has another type, so a
 * layout change breaks the screen at startup. The cancel view's listener is debounced, so rapid
 * repeat taps call onClick once. unbind nulls the fields and detaches the listener so the view
 * keeps no reference to the activity; a second call throws because target is already cleared.
 */
package com.fenlelix.app.modules.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.fenlelix.app.widget.CleanableEditText;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View tvCancelView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", CleanableEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source,R.id.tv_size,"field 'tvSize'",TextView.class);
    // The cancel view is kept in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

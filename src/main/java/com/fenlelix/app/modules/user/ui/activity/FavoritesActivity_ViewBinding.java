/*
 * Binds FavoritesActivity's list, refresh layout and not-logged-in panel from the given root view.
 * It also sets a debouncing click listener on the login button that calls onClickLogin. unbind
 * nulls the three fields and removes the listener, and a second call throws because target is
 * already null.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  private View viewLogin;

  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Lookups search the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llNotLogin = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}

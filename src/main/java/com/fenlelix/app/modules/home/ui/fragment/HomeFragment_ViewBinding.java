/*
 * Binds HomeFragment's views and clicks to an inflated layout. The constructor finds the required
 * title, list and refresh views, assigns them to the fragment's fields and attaches debounced
 * click handlers to the title, search box, header and filter button. The four clickable views are
 * held in fields so that unbind can detach their listeners. unbind clears all of this and may run
 * only once, since a second call throws IllegalStateException.
 */
package com.fenlelix.app.modules.home.ui.fragment;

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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewToolbarTitle;

  private View viewSearchEdit;

  private View viewHeader;

  private View viewScreen;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The title is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onclickToolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    viewToolbarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickToolbarTitle();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onclickSearch'");
    viewSearchEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSearch();
      }
    });
    // The header and the search box both open search through the same method.
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onclickSearch'");
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onclickScreen'");
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the popup can anchor below it.
        target.onclickScreen(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    viewToolbarTitle.setOnClickListener(null);
    viewToolbarTitle = null;
    viewSearchEdit.setOnClickListener(null);
    viewSearchEdit = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}

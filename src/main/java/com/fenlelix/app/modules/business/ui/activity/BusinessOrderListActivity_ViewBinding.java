/*
 * Finds the status tab strip and its pager in the activity's window, writes them into the
 * activity's fields, and nulls them on unbind, which may happen only once.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the status tabs and the pager under them.
 */
public class BusinessOrderListActivity_ViewBinding implements Unbinder {
  private BusinessOrderListActivity target;

  @UiThread
  public BusinessOrderListActivity_ViewBinding(BusinessOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderListActivity_ViewBinding(BusinessOrderListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, and the
    // quoted field name goes into that message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at once.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

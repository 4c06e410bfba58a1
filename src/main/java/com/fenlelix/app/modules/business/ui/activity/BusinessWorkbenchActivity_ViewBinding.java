/*
 * Connects a BusinessWorkbenchActivity to four tappable views in its window, and later undoes that
 * link. The constructors look up each view by id, store it, and attach a DebouncingOnClickListener
 * that forwards the tap to one activity method. unbind must run only once; it clears the target
 * and every stored view.
 */
package com.fenlelix.app.modules.business.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

/**
 * Wires the four tiles' taps to the activity's onClickScan, onClickEnterCode, onClickOrders and
 * onClickFinance. Each view is kept in a field so unbind can drop its listener.
 */
public class BusinessWorkbenchActivity_ViewBinding implements Unbinder {
  private BusinessWorkbenchActivity target;

  private View viewLl1;

  private View viewLl2;

  private View viewLl3;

  private View viewLl4;

  @UiThread
  public BusinessWorkbenchActivity_ViewBinding(BusinessWorkbenchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessWorkbenchActivity_ViewBinding(final BusinessWorkbenchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The quoted text only names the bound method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClickScan'");
    viewLl1 = view;
    // The debouncing base class drops extra taps that arrive in quick succession, so a double tap
    // starts only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClickEnterCode'");
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEnterCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClickOrders'");
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClickFinance'");
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of reaching the lines below, because those views are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
  }
}

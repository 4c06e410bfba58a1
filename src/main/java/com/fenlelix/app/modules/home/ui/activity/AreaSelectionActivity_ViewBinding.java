/*
 * Connects AreaSelectionActivity's two lists and its location row and label to views by resource
 * id. It wires the search box to onclickSearchEdit and the cancel view to onClick, and unbind
 * reverses every step. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view under the given root and fails there if an id is
 * missing or the type does not match.
 */
package com.fenlelix.app.modules.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class AreaSelectionActivity_ViewBinding implements Unbinder {
  private AreaSelectionActivity target;

  /**
   * Search box view, kept so that unbind can detach its listener.
   */
  private View view2131296849;

  /**
   * Cancel view, kept for the same reason.
   */
  private View view2131297020;

  @UiThread
  public AreaSelectionActivity_ViewBinding(AreaSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectionActivity_ViewBinding(final AreaSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.llLocation = Utils.findRequiredView(source, R.id.ll_Location, "field 'llLocation'");
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_Location_name, "field 'tvLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onclickSearchEdit'");
    view2131296849 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap opens the search screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSearchEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297020 = view;
    // Cancel is debounced the same way before it calls onClick.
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
    AreaSelectionActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
    target.llLocation = null;
    target.tvLocationName = null;

    // Both listeners are detached and the references dropped, so the views no longer call back
    // into the activity.
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}

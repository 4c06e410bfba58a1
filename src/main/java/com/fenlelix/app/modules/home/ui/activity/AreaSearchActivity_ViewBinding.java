/*
 * Connects AreaSearchActivity's fields to views by resource id, wires the cancel view to its
 * onClick method, and undoes all of this in unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument one looks up each required view under the given root and
 * fails there if an id is missing or has the wrong type.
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
import com.fenlelix.app.widget.CleanableEditText;

public class AreaSearchActivity_ViewBinding implements Unbinder {
  private AreaSearchActivity target;

  /**
   * Kept so that unbind can detach the cancel listener.
   */
  private View view2131297020;

  @UiThread
  public AreaSearchActivity_ViewBinding(AreaSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSearchActivity_ViewBinding(final AreaSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", CleanableEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297020 = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap on cancel calls onClick
    // only once.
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
    AreaSearchActivity target = this.target;
    // A second unbind fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mRecyclerView = null;
    target.tvSize = null;

    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}

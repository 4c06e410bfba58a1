/*
 * Looks up the recycler view and index bar of PhoneSmsCountryActivity by id and stores them in its
 * fields. It also attaches a debounced back-button listener that calls onclickBack. unbind clears
 * both fields and the listener, and throws if the binding was already cleared.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.fenlelix.app.widget.IndexBar;

public class PhoneSmsCountryActivity_ViewBinding implements Unbinder {
  private PhoneSmsCountryActivity target;

  private View imgBackView;

  @UiThread
  public PhoneSmsCountryActivity_ViewBinding(PhoneSmsCountryActivity target) {
    // Without an explicit root, the views are found through the window's decor view, so the layout
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSmsCountryActivity_ViewBinding(final PhoneSmsCountryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested class, and the quoted text
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclickBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSmsCountryActivity target = this.target;
    // Rejects a second unbind before any field or listener is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

/**
 * Binds the four check images and the click rows of the language screen onto the activity, and
 * undoes it all in unbind.
 */
public class LanguageSettingsActivity_ViewBinding implements Unbinder {
  private LanguageSettingsActivity target;

  private View llOneView;

  private View llThreeView;

  private View llFourView;

  @UiThread
  public LanguageSettingsActivity_ViewBinding(LanguageSettingsActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSettingsActivity_ViewBinding(final LanguageSettingsActivity target, View source) {
    this.target = target;

    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    View view;
    // Throws if the layout lacks this id; the text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick1'");
    llOneView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick3'");
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick4'");
    llFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSettingsActivity target = this.target;
    // A second unbind throws; target is nulled at once so every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;

    llOneView.setOnClickListener(null);
    llOneView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    llFourView.setOnClickListener(null);
    llFourView = null;
  }
}

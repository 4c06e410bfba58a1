/*
 * Attaches debounced click listeners to the two text views of LogoutAccountActivity: one opens the
 * reminder page and the other starts the cancellation application. No activity fields are
 * assigned, and the binding keeps the two views only so unbind can remove their listeners. unbind
 * throws if it is called a second time.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  private View tvImportantHintView;

  private View tvCancellationView;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // Without an explicit root, the views are searched for in the window's decor view, so the
    // layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the quoted text names the handler method in that error.
    view = Utils.findRequiredView(source, R.id.tv_important_hint, "method 'onClickImportantHint'");
    tvImportantHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImportantHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Application_for_cancellation, "method 'onClickApplicationForCancellation'");
    tvCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApplicationForCancellation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a double unbind; the target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the references that the anonymous classes hold to the activity.
    tvImportantHintView.setOnClickListener(null);
    tvImportantHintView = null;
    tvCancellationView.setOnClickListener(null);
    tvCancellationView = null;
  }
}

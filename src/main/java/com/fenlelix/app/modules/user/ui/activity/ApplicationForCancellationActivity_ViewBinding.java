/*
 * Binds ApplicationForCancellationActivity's reason input and submit button. The constructor
 * stores the EditText in mEtContent and sets a debouncing listener on the submit view that calls
 * submit(). unbind clears the field and the listener, and throws if called a second time.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class ApplicationForCancellationActivity_ViewBinding implements Unbinder {
  private ApplicationForCancellationActivity target;

  private View viewSubmit;

  @UiThread
  public ApplicationForCancellationActivity_ViewBinding(ApplicationForCancellationActivity target) {
    // Lookups search the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationForCancellationActivity_ViewBinding(final ApplicationForCancellationActivity target,
                                                        View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or if the view is not an EditText.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationForCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

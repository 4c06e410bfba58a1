/*
 * The constructor finds the required content field and submit view under the given root. It sets
 * the field on the activity and gives the submit view a debounced click that calls submit().
 * unbind() drops the field, the listener and the target, and may run only once.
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

/**
 * Binds the feedback field and the submit button of FeedbackActivity.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewSubmit;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The window's decor view is the root, so the layout must already be set; findRequiredView
    // throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The submit view is kept only in this binding, because unbind needs it to remove the
    // listener.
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
    FeedbackActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

/*
 * Connects AboutusActivity to its views. The constructor looks up the version TextView and three
 * clickable rows in the given root view, then gives each row a debouncing listener that calls the
 * matching activity method. unbind reverses this by clearing the field and the listeners, and a
 * binding can be unbound only once.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  private View viewOfficialWebsite;

  private View viewOfficialMailbox;

  private View viewReportPhone;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // With only the activity given, lookups search the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists or the view has another type;
    // the quoted text names the field in that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_officialwebsite, "method 'onClickOfficialWebsite'");
    viewOfficialWebsite = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on a row triggers one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfficialWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_OfficialMailbox, "method 'onClickOfficialMailbox'");
    viewOfficialMailbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfficialMailbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ReportPhone, "method 'onClickReportPhone'");
    viewReportPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    // target is nulled below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    viewOfficialWebsite.setOnClickListener(null);
    viewOfficialWebsite = null;
    viewOfficialMailbox.setOnClickListener(null);
    viewOfficialMailbox = null;
    viewReportPhone.setOnClickListener(null);
    viewReportPhone = null;
  }
}

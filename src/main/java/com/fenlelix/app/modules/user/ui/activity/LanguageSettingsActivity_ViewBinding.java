/*
 * Connects a LanguageSettingsActivity to its layout. The constructor looks up four image views by
 * id and stores them in the activity's fields. It also attaches click listeners to three rows,
 * which call the activity's follow-system, simplified-Chinese and English handlers. unbind
 * reverses this by nulling the image fields and removing the three listeners, and it may run only
 * once per binding.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class LanguageSettingsActivity_ViewBinding implements Unbinder {
  private LanguageSettingsActivity target;

  /**
   * The row views are kept only so that unbind can detach their listeners later.
   */
  private View llFollowSystemView;

  private View llSimplifiedChineseView;

  private View llEnglishView;

  @UiThread
  public LanguageSettingsActivity_ViewBinding(LanguageSettingsActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSettingsActivity_ViewBinding(final LanguageSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.ivFollowSystem = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivFollowSystem'", ImageView.class);
    target.ivTraditionalChinese = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivTraditionalChinese'", ImageView.class);
    target.ivSimplifiedChinese = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'ivSimplifiedChinese'", ImageView.class);
    target.ivEnglish = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'ivEnglish'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClickFollowSystem'");
    llFollowSystemView = view;
    // The debouncing listener drops a click that follows the previous one too closely, so a fast
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollowSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClickSimplifiedChinese'");
    llSimplifiedChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSimplifiedChinese();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClickEnglish'");
    llEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEnglish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSettingsActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used up.
    this.target = null;

    target.ivFollowSystem = null;
    target.ivTraditionalChinese = null;
    target.ivSimplifiedChinese = null;
    target.ivEnglish = null;

    llFollowSystemView.setOnClickListener(null);
    llFollowSystemView = null;
    llSimplifiedChineseView.setOnClickListener(null);
    llSimplifiedChineseView = null;
    llEnglishView.setOnClickListener(null);
    llEnglishView = null;
  }
}

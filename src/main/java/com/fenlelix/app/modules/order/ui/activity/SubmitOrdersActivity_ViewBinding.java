/*
 * Binding runs once, in the constructor, against one source view. Views that carry a listener are
 * also kept in private fields, so that unbind() can detach exactly those listeners after the
 * activity's own fields are nulled. The quantity field and the country label are stored on the
 * activity and also listened to. The minus, add and buy controls are only listened to and never
 * stored on the activity.
 */
package com.fenlelix.app.modules.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fills SubmitOrdersActivity's view fields from its layout, wires its four click handlers and
 * sends every change of the quantity text to onTextChanged; unbind() reverses all of it.
 */
public class SubmitOrdersActivity_ViewBinding implements Unbinder {
  private SubmitOrdersActivity target;

  /**
   * Kept apart from target.etValue, which unbind() nulls before removing the watcher, so the
   * watcher can still be detached from the right view.
   */
  private View viewEtValue;

  /**
   * removeTextChangedListener needs this same instance; a new watcher would not match the
   * registered one.
   */
  private TextWatcher viewEtValueTextWatcher;

  private View viewTvSmsCountry;

  /**
   * The minus, add and buy views have no field on the activity, so these references are the only
   * way unbind() can reach them.
   */
  private View viewIvMinus;

  private View viewIvAdd;

  private View viewTvOrderBuy;

  @UiThread
  public SubmitOrdersActivity_ViewBinding(SubmitOrdersActivity target) {
    // The layout must already be inflated into the window, because every lookup below is required
    // and throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrdersActivity_ViewBinding(final SubmitOrdersActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener, so the untyped View can
    // carry the listener after the cast.
    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.ivOfficeLogo = Utils.findRequiredViewAsType(source, R.id.iv_officeLogo, "field 'ivOfficeLogo'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Looked up untyped first so the same View can receive the watcher; castView then throws if
    // that id is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_value, "field 'etValue' and method 'onTextChanged'");
    target.etValue = Utils.castView(view, R.id.et_value, "field 'etValue'", EditText.class);
    viewEtValue = view;
    // Only onTextChanged forwards, and it passes just the new text; the start, before and count
    // arguments are dropped, and the before and after callbacks do nothing.
    viewEtValueTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtValueTextWatcher);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_Total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
    target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    viewTvSmsCountry = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next loop
    // pass, so a quick double tap runs onClickSmsCountry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onClickMinus'");
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to the handler, unlike the country and buy handlers,
        // which take no arguments.
        target.onClickMinus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickAdd'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_buy, "method 'onClickOrderBuy'");
    viewTvOrderBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrdersActivity target = this.target;
    // Without this guard a second call would reach the already-nulled views below and fail with a
    // NullPointerException instead of this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.imageView = null;
    target.ivOfficeLogo = null;
    target.tvProductName = null;
    target.tvBrandName = null;
    target.tvPrice = null;
    target.etValue = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.tvTotalPrice = null;
    target.tvSmsCountry = null;

    ((TextView) viewEtValue).removeTextChangedListener(viewEtValueTextWatcher);
    viewEtValueTextWatcher = null;
    viewEtValue = null;
    // A null listener detaches the anonymous listener, which captures the activity as its target.
    viewTvSmsCountry.setOnClickListener(null);
    viewTvSmsCountry = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvOrderBuy.setOnClickListener(null);
    viewTvOrderBuy = null;
  }
}

/*
 * The constructor finds the required phone, code and country fields and the send, country, bind
 * and back views under the given root. It gives each of those four views a debounced click calling
 * the matching activity method. The send view is both a field and a click target. unbind() nulls
 * the four fields, removes the four listeners and clears the target.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

/**
 * Binds the phone, code and country fields and the country, send-code, bind and back clicks.
 */
public class WechatBindingMobilePhoneActivity_ViewBinding implements Unbinder {
  private WechatBindingMobilePhoneActivity target;

  private View llSmsCountryView;

  private View txtSendCodeView;

  private View btnBindView;

  private View imgBackView;

  @UiThread
  public WechatBindingMobilePhoneActivity_ViewBinding(WechatBindingMobilePhoneActivity target) {
    // The window's decor view is the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBindingMobilePhoneActivity_ViewBinding(final WechatBindingMobilePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
    target.tvSmsCountry = Utils.findRequiredViewAsType(source, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
    // The send link is looked up once and used twice: cast into txtSendCode for the countdown, and
    // kept as txtSendCodeView for its listener.
    view = Utils.findRequiredView(source, R.id.txt_send_code, "field 'txtSendCode' and method 'sendCode'");
    target.txtSendCode = Utils.castView(view, R.id.txt_send_code, "field 'txtSendCode'", TextView.class);
    txtSendCodeView = view;
    // The debounced listener drops a second tap that comes too soon after the first, so a quick
    // double tap asks for only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // The country row is not a field on the activity, because only its click is needed.
    view = Utils.findRequiredView(source, R.id.ll_sms_country, "method 'onClickSmsCountry'");
    llSmsCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsCountry();
      }
    });
    // A tap on bind calls submit, which checks the form before the presenter is asked.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'submit'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Back calls onclickBack, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclickBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBindingMobilePhoneActivity target = this.target;
    // A repeat unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtxtCode = null;
    target.tvSmsCountry = null;
    // Nulling txtSendCode leaves any countdown still running writing to a null field, so unbind
    // must come after the timer can no longer tick.
    target.txtSendCode = null;

    // Each kept view loses its listener, so a click after unbind cannot reach the activity.
    llSmsCountryView.setOnClickListener(null);
    llSmsCountryView = null;
    txtSendCodeView.setOnClickListener(null);
    txtSendCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

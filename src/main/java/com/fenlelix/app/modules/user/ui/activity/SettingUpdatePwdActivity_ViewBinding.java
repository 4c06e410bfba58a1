/*
 * Connects the reset-password screen to its layout with ButterKnife. It finds six input and text
 * views and stores them in the activity's fields, then attaches debouncing click listeners to the
 * submit, send-code and back views that forward to submit, sendCode and onclickBack. The three
 * clickable views are kept here so unbind can remove their listeners. unbind also nulls the
 * activity's fields and throws if called twice.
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

public class SettingUpdatePwdActivity_ViewBinding implements Unbinder {
    private SettingUpdatePwdActivity target;

    private View txtSubmitView;
    private View txtSendCodeView;
    private View txtBackView;

    @UiThread
    public SettingUpdatePwdActivity_ViewBinding(SettingUpdatePwdActivity target) {
        // Looks the views up under the decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingUpdatePwdActivity_ViewBinding(final SettingUpdatePwdActivity target, View source) {
        this.target = target;

        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtxtCode = Utils.findRequiredViewAsType(source, R.id.edtxt_code, "field 'mEdtxtCode'", EditText.class);
        target.tvPassTitle = Utils.findRequiredViewAsType(source, R.id.tv_pass_title, "field 'tvPassTitle'", TextView.class);
        target.mEdtxtPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_pwd, "field 'mEdtxtPwd'", EditText.class);
        View view;
        // The submit view is both a field and a click source, so it is found once and cast with
        // castView for the field.
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'submit'");
        target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        txtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.mEdtxtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtxt_confirm_pwd, "field 'mEdtxtConfirmPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_send_code, "method 'sendCode'");
        txtSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to TextView and throws if it is another type;
                // sendCode updates this same view during its countdown.
                target.sendCode(Utils.castParam(p0, "doClick", 0, "sendCode", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_back, "method 'onclickBack'");
        txtBackView = view;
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
        SettingUpdatePwdActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtPhone = null;
        target.mEdtxtCode = null;
        target.tvPassTitle = null;
        target.mEdtxtPwd = null;
        target.txtSubmit = null;
        target.mEdtxtConfirmPwd = null;

        // Detaching the listeners stops the views from keeping the activity alive, since the
        // listeners capture it.
        txtSubmitView.setOnClickListener(null);
        txtSubmitView = null;
        txtSendCodeView.setOnClickListener(null);
        txtSendCodeView = null;
        txtBackView.setOnClickListener(null);
        txtBackView = null;
    }
}

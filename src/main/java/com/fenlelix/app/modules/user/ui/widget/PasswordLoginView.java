/*
 * Builds the phone-and-password login panel, sends the form and the SMS and close taps to the
 * owner's listener, and starts WeChat login itself. A WeChat answer comes back over EventBus and
 * is passed on only when it matches the stored transaction. Picking a country opens another
 * screen, whose choice also arrives over EventBus and sets the area code used at submit.
 * Registration happens in the constructor, so the owner must call unregisterEventBus when the
 * panel is dropped.
 */
package com.fenlelix.app.modules.user.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.b.SmsCountryHolder;
import com.fenlelix.app.b.WeChatAuthEvent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.user.ui.activity.PhoneSmsCountryActivity;
import com.fenlelix.app.wxapi.WxApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login panel for a phone number plus password, with hand-offs to SMS code and WeChat login.
 * Like VerificationCodeLoginView it registers with EventBus when built (country picks, WeChat
 * answers); the owner calls unregisterEventBus.
 */
public class PasswordLoginView extends LinearLayout implements View.OnClickListener {

    private EditText mEdtPhone;
    private EditText mEdtxtPwd;
    private TextView tvSmsCountry;
    /**
     * Null until the owner sets it; only the country and WeChat taps work without it.
     */
    private DialogOnItemClickListener dialogOnItemClickListener;
    /**
     * Country code sent with the log-in; "86" until a country is picked.
     */
    private String area = "86";
    /**
     * Transaction of the latest WeChat auth request; only its answer is passed on.
     */
    private String transaction;

    public PasswordLoginView(Context context) {
        super(context);
        View inflate = inflate(context, R.layout.dialog_view_user_password_login, this);
        // Registering here, before any click can start a request, ensures that country and WeChat
        // events reaching this instance are not missed.
        EventBus.getDefault().register(this);
        mEdtPhone = inflate.findViewById(R.id.edt_phone);
        mEdtxtPwd = inflate.findViewById(R.id.edtxt_pwd);
        tvSmsCountry = inflate.findViewById(R.id.tv_sms_country);
        inflate.findViewById(R.id.btn_login).setOnClickListener(this);
        inflate.findViewById(R.id.ll_sms_country).setOnClickListener(this);
        inflate.findViewById(R.id.tv_sms_login).setOnClickListener(this);
        inflate.findViewById(R.id.tv_WeChat_login).setOnClickListener(this);
        inflate.findViewById(R.id.iv_login_close).setOnClickListener(this);
    }

    public void setDialogOnItemClickListener(DialogOnItemClickListener dialogOnItemClickListener) {
        this.dialogOnItemClickListener = dialogOnItemClickListener;
    }

    /**
     * The mobile must not be null, because its length is used to put the cursor after the last
     * digit.
     */
    public void setMobile(String mobile) {
        mEdtPhone.setText(mobile);
        mEdtPhone.setSelection(mobile.length());
    }

    @Override
    public void onClick(View v) {
        // The country and WeChat branches come before the null-listener check, so they run even
        // with no listener set.
        if (v.getId() == R.id.ll_sms_country) {
            AppUtils.startActivity(getContext(), PhoneSmsCountryActivity.class);
        } else if (v.getId() == R.id.tv_WeChat_login) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_login";
            // The current time in milliseconds tags this request. A later tap replaces it, so only
            // the newest request's answer is accepted.
            transaction = String.valueOf(System.currentTimeMillis());
            req.transaction = transaction;
            WxApiHolder.api.sendReq(req);
        } else if (dialogOnItemClickListener == null) {
            return;
        } else if (v.getId() == R.id.tv_sms_login) {
            dialogOnItemClickListener.onSmsLogin(mEdtPhone.getText().toString().trim());
        } else if (v.getId() == R.id.iv_login_close) {
            dialogOnItemClickListener.onLoginClose();
        } else {
            submit();
        }
    }

    /**
     * Both fields are trimmed and checked in order, so an empty phone is reported before an empty
     * password. For example, "  138  " with password "abc" sends ("138", "abc", area).
     */
    private void submit() {
        String mobile = mEdtPhone.getText().toString().trim();
        String pwd = mEdtxtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            AppUtils.makeText(getContext(), R.string.please_enter_your_mobile_number);
        } else if (TextUtils.isEmpty(pwd)) {
            AppUtils.makeText(getContext(), R.string.please_enter_password);
        } else {
            // The listener is non-null here because onClick returned earlier when it was null.
            dialogOnItemClickListener.onPasswordLogin(mobile, pwd, area);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        // An event with no country is ignored, and area keeps its previous value.
        if (smsCountryHolder.getCountry() != null) {
            area = smsCountryHolder.getCountry().getPhonecode();
            // With phonecode "44" the label reads "+44 ".
            tvSmsCountry.setText("+" + area + " ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAuthEvent weChatAuthEvent) {
        // If no WeChat request was sent from this panel, transaction is null and equals fails, so
        // answers to other panels' requests are dropped.
        if (weChatAuthEvent.getTransaction() != null && weChatAuthEvent.getTransaction().equals(transaction)
                && dialogOnItemClickListener != null) {
            dialogOnItemClickListener.onWxLogin(weChatAuthEvent.getCode());
        }
    }

    /**
     * After this, this panel receives no country picks or WeChat answers.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callbacks raised by the panel; the third argument of onPasswordLogin is the country code.
     */
    public interface DialogOnItemClickListener {

        void onWxLogin(String code);

        void onSmsLogin(String mobile);

        void onLoginClose();

        void onPasswordLogin(String mobile, String pwd, String area);
    }
}

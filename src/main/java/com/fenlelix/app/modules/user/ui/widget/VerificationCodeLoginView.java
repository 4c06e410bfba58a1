/*
 * Builds a phone-number and SMS-code login panel inside a LinearLayout and passes every login
 * action to a host through DialogOnItemClickListener. Two text watchers set the isPhone and isCode
 * flags, and the login button is enabled only when both are true. Clicks are routed by view id to
 * handlers that call the listener, open a web page or start the country picker. Each instance
 * registers with the default EventBus when it is built, and the chosen country and the WeChat auth
 * result come back as events, so the owner must call unregisterEventBus when the panel is
 * discarded.
 */
package com.fenlelix.app.modules.user.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelix.app.R;
import com.fenlelix.app.b.SmsCountryHolder;
import com.fenlelix.app.b.WeChatAuthEvent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;
import com.fenlelix.app.modules.user.entity.qo.SmsLoginQo;
import com.fenlelix.app.modules.user.ui.activity.PhoneSmsCountryActivity;
import com.fenlelix.app.widget.CommonWebActivity;
import com.fenlelix.app.wxapi.WxApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationCodeLoginView extends LinearLayout implements View.OnClickListener {

    private       View                                  inflate;
    private       EditText                              mEdtPhone;
    private       TextView                              tvSmsCountry;
    private       EditText                              mEdtxtCode;
    private       Button                                btnSubmit;
    /**
     * Boxed flags set by the two watchers and read only in setEnabledLogin; they start as false,
     * so unboxing them there never meets null.
     */
    private       Boolean                               isPhone=false;
    private       Boolean                               isCode=false;
    private       DialogOnItemClickListener             dialogOnItemClickListener;
    /**
     * Written by sendCode only; submit works out its own area, so this value is not read back.
     */
    private       String                                area;
    /**
     * Stays null until a SmsCountryHolder event brings a country; while it is null, sendCode and
     * submit use area "86".
     */
    private       SmsCountryEntity.SmsCountryListBean   smsCountry;
    /**
     * Timestamp of the latest WeChat auth request, used to match the reply event; it is null
     * before any request.
     */
    private       String                                transaction;

    /**
     * Every constructor must call initLayout before initView, because initView looks up children
     * through inflate.
     */
    public VerificationCodeLoginView(Context context) {
        super(context);
        initLayout();
        initView();
    }

    public VerificationCodeLoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        initView();
    }

    public VerificationCodeLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        initView();
    }
    public VerificationCodeLoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
        initView();
    }


    public void initLayout() {
        // Passing this as the root attaches the layout to this view, so inflate is the view itself
        // and findViewById searches the inflated children.
        inflate = inflate(getContext(), R.layout.dialog_view_user_verificationcode_login, this);
        // The registration lasts until unregisterEventBus is called, so the bus keeps a reference
        // to this view until then.
        EventBus.getDefault().register(this);
    }
    /**
     * 初始化视图
     */
    private void initView() {
        mEdtPhone     =inflate.findViewById(R.id.edt_phone);
        tvSmsCountry  =inflate.findViewById(R.id.tv_sms_country);
        mEdtxtCode    =inflate.findViewById(R.id.edtxt_code);
        btnSubmit     =inflate.findViewById(R.id.btn_login);

        // Field initialisers run before the constructor body, so both watcher fields already exist
        // when initView attaches them.
        mEdtPhone.addTextChangedListener(mEdtPhoneTextWatcher);
        mEdtxtCode.addTextChangedListener(mEdtxtCodeTextWatcher);

        inflate.findViewById(R.id.txt_send_code).setOnClickListener(this);
        inflate.findViewById(R.id.btn_login).setOnClickListener(this);
        inflate.findViewById(R.id.ll_sms_country).setOnClickListener(this);
        inflate.findViewById(R.id.tv_privacy_agreement).setOnClickListener(this);
        inflate.findViewById(R.id.tv_service_agreement).setOnClickListener(this);
        inflate.findViewById(R.id.tv_password_login).setOnClickListener(this);
        inflate.findViewById(R.id.tv_WeChat_login).setOnClickListener(this);
        inflate.findViewById(R.id.iv_login_close).setOnClickListener(this);
    }

    public void setDialogOnItemClickListener(DialogOnItemClickListener dialogOnItemClickListener) {
        this.dialogOnItemClickListener = dialogOnItemClickListener;
    }

    /**
     * 输入框监听
     */
    TextWatcher mEdtPhoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Six characters is the same minimum that sendCode enforces. Surrounding spaces don't
            // count, as they are not sent.
            if (s.toString().trim().length() >=6) {
                isPhone=true;
            } else {
                isPhone=false;
            }
            setEnabledLogin();
        }
    };
    TextWatcher mEdtxtCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Unlike the phone check, this counts untrimmed length, so "123 " counts as 4
            // characters and enables the button.
            if (s.length() >=4) {
                isCode=true;
            } else {
                isCode=false;
            }
            setEnabledLogin();
        }
    };
    /**
     * 设置登录按钮状态
     */
    private void setEnabledLogin() {
        // Both inputs must pass; for example, phone "123456" with code "12" keeps the button
        // disabled.
        btnSubmit.setEnabled(isCode&&isPhone);
    }

    /**
     * 监听点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_send_code:
                //发送验证码
                sendCode((TextView) v);
                break;
            case R.id.iv_login_close:
                //关闭登录
                onClickLoginClose();
                break;
            case R.id.btn_login:
                //点击提交
                submit();
                break;
            case R.id.ll_sms_country:
                //选择国家
                onClickSmsCountry();
                break;
            case R.id.tv_privacy_agreement:
                //点击隐私协议
                onclickPrivacyAgreement();
                break;
            case R.id.tv_service_agreement:
                //点击服务协议
                onclickServiceAgreement();
                break;
            case R.id.tv_password_login:
                //点击账号登录
                onPasswordLogin();
                break;
            case R.id.tv_WeChat_login:
                //点击微信登录
                btnWeChatLogin();
                break;
        }
    }
    /**
     * 发送验证码
     */
    void sendCode(final TextView tv) {
        // The check uses the trimmed number that is sent, so "12345 " fails the 6-character check.
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.makeText(getContext(), R.string.please_enter_your_mobile_number);
            return;
        }
        if (phone.length() < 6) {
            AppUtils.makeText(getContext(), R.string.mobile_number_cannot_be_less_than_6_digits);
            return;
        }
        // With no country chosen the area code is "86"; otherwise the picked country's phone code
        // is used.
        if (smsCountry==null){
            area="86";
        }else {
            area=smsCountry.getPhonecode();
        }
        //发送短信
        if (dialogOnItemClickListener!=null){
            dialogOnItemClickListener.getCaptchaCode(mEdtPhone.getText().toString().trim(),area);
        }
        // A new 60-second timer that ticks each second; integer division shows 59400 ms left as
        // "59" plus the seconds label, and the first tick disables the send view so it can't be
        // pressed again mid-countdown.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setEnabled(false);
                tv.setText(millisUntilFinished / 1000 + getResources().getString(R.string.second));
            }

            @Override
            public void onFinish() {
                // Re-enables sending once the minute has passed.
                tv.setEnabled(true);
                tv.setText(R.string.regain);
            }
        };
        countDownTimer.start();
    }
    /**
     * 点击用户登录按钮
     */
    void submit() {
        // Checks only that each value is non-empty; the minimum lengths are enforced only through
        // the button's enabled state.
        String mobile = mEdtPhone.getText().toString().trim();
        String code = mEdtxtCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            AppUtils.makeText(getContext(), R.string.please_enter_your_mobile_number);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppUtils.makeText(getContext(), R.string.please_enter_verification_code);
            return;
        }
        //登录
        SmsLoginQo smsLoginQo=new SmsLoginQo();
        smsLoginQo.setCaptcha(code);
        smsLoginQo.setMobile(mobile);
        // Uses the same "86" default as sendCode, but works it out here, so login doesn't depend
        // on sendCode having run.
        smsLoginQo.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());
        if (dialogOnItemClickListener!=null){
            dialogOnItemClickListener.smsLogin(smsLoginQo);
        }

    }
    /**
     * 设置手机号
     */
    public void setMobile(String mobile) {
        // setText fires the phone watcher, so the button state updates; mobile must be non-null or
        // mobile.length() throws.
        mEdtPhone.setText(mobile);
        // Places the cursor after the last character.
        mEdtPhone.setSelection(mobile.length());
        mEdtPhone.setFocusable(true);
        mEdtPhone.setFocusableInTouchMode(true);
        mEdtPhone.requestFocus();
    }
    /**
     * 微信登录
     */
    void btnWeChatLogin() {
        // Builds a WeChat SDK auth request; the result arrives later as a WeChatAuthEvent, not
        // from this call.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        // The current time in milliseconds tags this request so onMessageEvent can tell its reply
        // from others.
        transaction=String.valueOf(System.currentTimeMillis());
        req.transaction=transaction;
        WxApiHolder.api.sendReq(req);
    }

    /**
     * 账号登录
     */
    void onPasswordLogin() {
        if (dialogOnItemClickListener!=null){
            // Passes the trimmed phone number on, so the password login can reuse it.
            dialogOnItemClickListener.onPasswordLogin(mEdtPhone.getText().toString().trim());
        }

    }

    /**
     * 隐私协议
     */
    void onclickPrivacyAgreement() {
        CommonWebActivity.start(getContext(),getContext().getString(R.string.user_privacy_agreement), "https://www.app.example/help/privacy.html");
    }
    /**
     * 服务协议
     */
    void onclickServiceAgreement() {
        CommonWebActivity.start(getContext(),getContext().getString(R.string.user_service_agreement), "https://www.app.example/help/service.html");
    }

    /**
     * 手机国家选择
     */
    void onClickSmsCountry(){
        // The chosen country comes back through a SmsCountryHolder event, not an activity result.
        AppUtils.startActivity(getContext(), PhoneSmsCountryActivity.class);
    }

    /**
     * 点击关闭登录
     */
    void onClickLoginClose(){
        if (dialogOnItemClickListener!=null){
            dialogOnItemClickListener.onLoginClose();
        }
    }

    /**
     * Runs on the main thread, so the label can be updated here; a null country is ignored and the
     * previous choice is kept; phone code "44" displays as "+44 ".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder)
    {
        if (smsCountryHolder.getCountry()!=null){
            smsCountry=smsCountryHolder.getCountry();
            tvSmsCountry.setText("+"+ smsCountry.getPhonecode()+ " ");
        }
    }

    /**
     * Forwards the code only when the event's transaction equals this view's latest request;
     * events for other requests are dropped, and before any request transaction is null, so equals
     * returns false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAuthEvent weChatAuthEvent)
    {
        if (weChatAuthEvent.getTransaction()!=null&&weChatAuthEvent.getTransaction().equals(transaction)){
            if (dialogOnItemClickListener!=null){
                dialogOnItemClickListener.onWxLogin(weChatAuthEvent.getCode());
            }
        }
    }


    /**
     * The owner must call this when it drops the panel; without it the bus keeps delivering events
     * to a discarded view.
     */
    public void unregisterEventBus(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host; every call site checks for null, so with no listener set these
     * actions do nothing.
     */
    public interface DialogOnItemClickListener {

        //发送短信
        void getCaptchaCode(String phone,String area);

        //登录
        void smsLogin(SmsLoginQo qo);

        //微信登录
        void onWxLogin(String code);

        //账号登录
        void onPasswordLogin(String mobile);

        //关闭登录
        void onLoginClose();
    }
}

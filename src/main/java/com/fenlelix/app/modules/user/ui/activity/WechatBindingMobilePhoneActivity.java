/*
 * The signed-in WeChat user comes from the intent in initData. Send checks the phone and asks the
 * presenter for an SMS code, and success starts a one-minute countdown on the send link. Bind
 * checks the phone, then the code, and sends the openId, phone, area and code. loginSuccess closes
 * the screen. A SmsCountryHolder event from the country picker replaces the area sent with both
 * requests.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.b.SmsCountryHolder;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.modules.user.contract.BindMobileContract;
import com.fenlelix.app.modules.user.di.component.DaggerBindMobileComponent;
import com.fenlelix.app.modules.user.di.module.BindMobileModule;
import com.fenlelix.app.modules.user.entity.WxUserInfoEntity;
import com.fenlelix.app.modules.user.entity.qo.WxBindMobileQo;
import com.fenlelix.app.modules.user.presenter.BindMobilePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信登录绑定手机号: the WeChat user of extra "WxUserInfoEntity" gets the phone checked by its
 * SMS code; the reply logs that user in.
 */
public class WechatBindingMobilePhoneActivity extends BaseToolbarActivity<BindMobilePresenter> implements BindMobileContract.BindMobileView {
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.txt_send_code)
    TextView txtSendCode;
    private WxUserInfoEntity wxUserInfo;
    /**
     * The area code sent with both the SMS and the bind requests; it changes only when an event
     * arrives with a non-null country.
     */
    private String area = "86";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindMobileComponent.builder().appComponent(appComponent).bindMobileModule(new BindMobileModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wechat_binding_mobile_phone;
    }

    @Override
    public void initView() {
        // This is paired with the unregister in onDestroy, so country events reach only a live
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is read once; submit takes the openId from it.
        wxUserInfo = (WxUserInfoEntity) getIntent().getSerializableExtra("WxUserInfoEntity");
    }

    @OnClick(R.id.ll_sms_country)
    void onClickSmsCountry() {
        // The country picker is opened without waiting for a result; this screen learns of a
        // choice only through the SmsCountryHolder event below.
        AppUtils.startActivity(this, PhoneSmsCountryActivity.class);
    }

    @OnClick(R.id.txt_send_code)
    void sendCode() {
        if (checkPhone()) {
            // This sends the trimmed phone with the current area, so a country picked after typing
            // still applies.
            mPresenter.sendSms(mEdtPhone.getText().toString().trim(), area);
        }
    }

    @OnClick(R.id.btn_bind)
    void submit() {
        // The phone is checked before the code, so an empty form reports the phone first and only
        // one toast shows.
        if (!checkPhone()) {
            return;
        }
        if (TextUtils.isEmpty(mEdtxtCode.getText().toString().trim())) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        }
        // Every value is trimmed the same way as in checkPhone; for example, " 123456 " is sent as
        // "123456".
        WxBindMobileQo qo = new WxBindMobileQo();
        qo.setOpenId(wxUserInfo.getOpenId());
        qo.setMobile(mEdtPhone.getText().toString().trim());
        qo.setArea(area);
        qo.setCaptcha(mEdtxtCode.getText().toString().trim());
        mPresenter.bindMobile(qo);
    }

    /**
     * Returns false and shows a toast for an empty or too-short number after trimming. For
     * example, "12345" has 5 characters and is refused, while "123456" passes; there is no upper
     * bound or digit check.
     */
    private boolean checkPhone() {
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.makeText(this, R.string.please_enter_your_mobile_number);
            return false;
        }
        if (phone.length() < 6) {
            AppUtils.makeText(this, R.string.mobile_number_cannot_be_less_than_6_digits);
            return false;
        }
        return true;
    }

    @OnClick(R.id.img_back)
    void onclickBack() {
        finish();
    }

    /**
     * The code went out: the send link counts down a minute.
     */
    @Override
    public void smsSuccess() {
        // The timer runs 60 s with 1 s ticks. Integer division shows whole seconds, so 45300 ms
        // left shows "45" followed by the seconds text. The link is disabled from the first tick,
        // and each call starts a new timer.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtSendCode.setEnabled(false);
                txtSendCode.setText(millisUntilFinished / 1000 + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                // The link is re-enabled only when the timer finishes, which is when a new code
                // can be asked for.
                txtSendCode.setEnabled(true);
                txtSendCode.setText(R.string.regain);
            }
        }.start();
    }

    @Override
    public void loginSuccess() {
        // The screen closes only after a successful bind.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryHolder smsCountryHolder) {
        // An event without a country changes nothing, so the area and the label stay as they were.
        if (smsCountryHolder.getCountry() != null) {
            area = smsCountryHolder.getCountry().getPhonecode();
            // The label shows a plus sign, the code and a trailing space; for example, code "1"
            // shows "+1 ".
            tvSmsCountry.setText("+" + area + " ");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters after super so no further event can reach this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}

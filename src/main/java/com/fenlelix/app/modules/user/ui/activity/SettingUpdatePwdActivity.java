/*
 * Lets the user reset the password in two steps. sendCode checks the phone field, asks the
 * presenter for a code and runs a 60-second resend countdown on the tapped view. submit checks the
 * code and both password fields, then hands a ResetpwdQo to the presenter. initView fixes the
 * target once: userEntity and area come from the saved user, and both sendCode and submit prefer
 * userEntity.getMobile() over the field text. The presenter reports back through the RegisterView
 * methods, and resetpwdSuccess closes the screen a second later.
 */
package com.fenlelix.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelix.app.R;
import com.fenlelix.app.core.base.BaseToolbarActivity;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.contract.RegisterContract;
import com.fenlelix.app.modules.user.di.component.UpdatePwdComponentImpl;
import com.fenlelix.app.modules.user.di.module.UpdatePwdModule;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.ResetpwdQo;
import com.fenlelix.app.modules.user.presenter.UpdatePwdPresenter;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.regex.Pattern;

/**
 * Resets the password with an SMS code. When a saved user exists, its masked mobile is shown
 * read-only, and the code and the reset go to the stored full mobile; otherwise to the typed one.
 */
public class SettingUpdatePwdActivity extends BaseToolbarActivity<UpdatePwdPresenter> implements RegisterContract.RegisterView {
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;//手机号
    @BindView(R.id.edtxt_code)
    EditText mEdtxtCode;//验证码
    @BindView(R.id.tv_pass_title)
    TextView tvPassTitle;
    @BindView(R.id.edtxt_pwd)
    EditText mEdtxtPwd;//密码
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.edtxt_confirm_pwd)
    EditText mEdtxtConfirmPwd;//确认密码
    /**
     * Created on the first reset success and reused afterwards.
     */
    public TipLoadDialog tipLoadDialog;
    /**
     * Region value from the saved user, sent with both the code request and the reset; null when
     * no user is saved.
     */
    private String area;

    private UserEntity userEntity;
    /**
     * Accepts 8 to 16 letters and digits that are neither all digits nor all letters: "abc12345"
     * passes, "12345678" and "abcdefgh" fail the look-aheads, and "abc1234" is too short at 7.
     */
    private String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";//密码由字母和数字8-16位组成
    /**
     * Created with the activity on the main thread, so the delayed finish runs there.
     */
    private Handler handler = new Handler();
    /**
     * The running resend countdown, cancelled when the screen is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with a module that holds this view, and then calling inject, sets
        // mPresenter, which every presenter call below needs.
        UpdatePwdComponentImpl
                .builder()
                .appComponent(appComponent)
                .updatePwdModule(new UpdatePwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Without a saved user, an empty entity is used so the later getMobile() calls have an
        // object to call on; its mobile is null, so the typed number is used. area then stays null.
        userEntity = DataHelper.getDeviceData(this.getActivity(), "KEY_USER_BEAN");
        if (userEntity != null) {
            // Shows the masked number and disables the field so it cannot be edited; the full
            // number stays in userEntity for sending.
            mEdtPhone.setText(userEntity.getEncryptionMobile());
            mEdtPhone.setEnabled(false);
            tvPassTitle.setText(R.string.new_password);
            area = userEntity.getArea();
        } else {
            userEntity = new UserEntity();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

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

    /**
     * Part of the shared contract; here it shows the registration text and closes the screen.
     */
    @Override
    public void registerSuccess() {
        AppUtils.makeText(this.getActivity(), R.string.registration_success);
        finish();
    }

    @Override
    public void resetpwdSuccess() {
        // Created lazily so that repeated successes reuse one dialog.
        if (tipLoadDialog == null) {
            tipLoadDialog = new TipLoadDialog(this);
        }
        tipLoadDialog.setNoShadowTheme().setMsgAndType(getString(R.string.password_has_been_updated), TipLoadDialog.ICON_TYPE_SUCCESS).show();
        // Waits 1000 ms so the success dialog is visible before the screen closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }


    @OnClick(R.id.txt_send_code)
    void sendCode(final TextView tv) {
        // Not trimmed, so spaces count towards both the emptiness and the length checks.
        String mobileStr = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(mobileStr)) {
            AppUtils.makeText(this, R.string.please_enter_your_mobile_number);
            return;
        }
        // The length check applies to the text shown in the field, while the code is sent to
        // userEntity.getMobile(), or to the typed number when no user is saved.
        if (mobileStr.length() < 6 || mobileStr.length() > 11) {
            AppUtils.makeText(this, R.string.Please_enter_the_correct_phone_number);
            return;
        }
        // area is null here when no user is saved.
        mPresenter.sendCaptcha(userEntity.getMobile() != null ? userEntity.getMobile() : mobileStr, area);//发送验证码
        // Runs 60 000 ms with a tick every 1000 ms; the tapped view is disabled on each tick and
        // re-enabled in onFinish.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setEnabled(false);
                // Integer division floors the remaining time, so 59 400 ms shows 59 followed by
                // the seconds text.
                tv.setText(millisUntilFinished / 1000 + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(R.string.regain);
            }
        }.start();
    }

    @OnClick(R.id.txt_submit)
    void submit() {
        // Trimmed, so a password typed with surrounding spaces is checked and sent without them.
        String codeStr = mEdtxtCode.getText().toString().trim();

        String pwdStr = mEdtxtPwd.getText().toString().trim();

        String confirmPwdStr = mEdtxtConfirmPwd.getText().toString().trim();

        if (TextUtils.isEmpty(codeStr)) {
            AppUtils.makeText(this, R.string.please_enter_verification_code);
            return;
        }
        // Both fields are checked for format before they are compared, so a valid password with a
        // malformed confirmation shows the format message, not the mismatch one.
        if (!Pattern.matches(regex, pwdStr)) {
            AppUtils.makeText(this, R.string.Password_must_be_8_digits_long_and_contain_numbers_letters);
            return;
        }

        if (!Pattern.matches(regex, confirmPwdStr)) {
            AppUtils.makeText(this, R.string.Password_must_be_8_digits_long_and_contain_numbers_letters);
            return;
        }
        // Reached only when both values already match the pattern.
        if (!pwdStr.equals(confirmPwdStr)) {
            AppUtils.makeText(this, R.string.Inconsistent_password_entered_twice);
            return;
        }
        ResetpwdQo resetpwdQo = new ResetpwdQo();
        resetpwdQo.setCaptcha(codeStr);
        // Falls back to the untrimmed field text, the same value sendCode used for the code
        // request.
        resetpwdQo.setMobile(userEntity.getMobile() != null ? userEntity.getMobile() : mEdtPhone.getText().toString());
        resetpwdQo.setPassword(pwdStr);
        resetpwdQo.setArea(area);
        mPresenter.resetPwd(resetpwdQo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling stops the ticks from updating the
        // send-code view after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.txt_back)
    void onclickBack() {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_setting_updatepwd;
    }

    /**
     * Returns the activity itself; initView uses it to read the saved user.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}

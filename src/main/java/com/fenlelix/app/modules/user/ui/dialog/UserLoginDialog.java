/*
 * Serves as the presenter's login view and owns one Dialog whose content swaps between a
 * password-login view and a verification-code view. The constructor first injects mPresenter
 * through the login component. It then builds the dialog and wires the callbacks of both views and
 * of the one-click auth helper to presenter calls or content swaps. show() starts with a privacy
 * dialog. Agreeing either opens the regular dialog or shows a loading indicator and requests a
 * one-click token, which returns through onOneClickPhoneLogin. Presenter results come back through
 * the LoginView methods.
 */
package com.fenlelix.app.modules.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenlelix.app.R;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.widget.LoadingDialog;
import com.fenlelix.app.modules.user.di.component.LoginComponent;
import com.fenlelix.app.modules.user.di.module.LoginModule;
import com.fenlelix.app.modules.user.contract.LoginContract;
import com.fenlelix.app.modules.user.entity.WxLoginEntity;
import com.fenlelix.app.modules.user.entity.qo.SmsLoginQo;
import com.fenlelix.app.modules.user.presenter.LoginUserPresenter;
import com.fenlelix.app.modules.user.ui.activity.WechatBindingMobilePhoneActivity;
import com.fenlelix.app.modules.user.ui.utils.AlicomAuthUtils;
import com.fenlelix.app.modules.user.ui.widget.PasswordLoginView;
import com.fenlelix.app.modules.user.ui.widget.VerificationCodeLoginView;
import com.fenlelix.app.modules.welcome.ui.dialog.PrivacyProtectionDialog;
import com.fenlelix.app.utils.IntenetUtil;

import io.reactivex.annotations.Nullable;

import javax.inject.Inject;

public class UserLoginDialog implements LoginContract.LoginView {

    /**
     * Set by setupDialogComponent before initView runs. The listeners below dereference it
     * directly, so it must be set before any of them fires.
     */
    @Inject
    @Nullable
    public LoginUserPresenter mPresenter;

    private Context mContext;
    private Dialog dialog;
    private PasswordLoginView passwordLoginView;
    private VerificationCodeLoginView verificationCodeLoginView;

    public UserLoginDialog(Context context) {
        // Injection comes before initView, so mPresenter is in place before the callbacks that use
        // it are registered.
        setupDialogComponent(AppUtils.obtainAppComponentFromContext(context));
        initView(context);
    }

    /**
     * Builds a LoginComponent on top of the app component, with a LoginModule given this dialog.
     * The component then injects mPresenter into this instance.
     */
    public void setupDialogComponent(AppComponent appComponent) {
        LoginComponent.builder()
                .appComponent(appComponent).loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    private void initView(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        this.mContext = context;
        passwordLoginView = new PasswordLoginView(context);
        verificationCodeLoginView = new VerificationCodeLoginView(context);
        // The verification-code view is the first content. Both views are created once and swapped
        // with setContentView, so each keeps its own state between swaps.
        dialog.setContentView(verificationCodeLoginView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppUtils.getScreenWidth(context);

        passwordLoginView.setDialogOnItemClickListener(new PasswordLoginView.DialogOnItemClickListener() {
            @Override
            public void onWxLogin(String code) {
                mPresenter.loginWechat(code);
            }

            @Override
            public void onSmsLogin(String mobile) {
                // Switching to code login carries across the mobile number entered in the password
                // view.
                dialog.setContentView(verificationCodeLoginView);
                verificationCodeLoginView.setMobile(mobile);

            }

            @Override
            public void onLoginClose() {
                dialog.dismiss();
            }

            @Override
            public void onPasswordLogin(String mobile, String pwd, String area) {
                mPresenter.loginByPassword(mobile,pwd,area);
            }


        });
        verificationCodeLoginView.setDialogOnItemClickListener(new VerificationCodeLoginView.DialogOnItemClickListener() {
            @Override
            public void onWxLogin(String code) {
                mPresenter.loginWechat(code);
            }

            @Override
            public void onPasswordLogin(String mobile) {
                // Switching to password login carries across the mobile number from the code view.
                dialog.setContentView(passwordLoginView);
                passwordLoginView.setMobile(mobile);
            }

            @Override
            public void onLoginClose() {
                dialog.dismiss();
            }

            @Override
            public void getCaptchaCode(String mobile,String area) {
               mPresenter.sendLoginSms(mobile,area);
            }

            @Override
            public void smsLogin(SmsLoginQo smsLoginQo) {
                mPresenter.loginBySms(smsLoginQo);

            }
        });

        // Callbacks from the one-click auth helper. onSmsLogin falls back to the
        // verification-code view and opens the dialog only if it is not already showing.
        AlicomAuthUtils.getInstance().setDialogOnItemClickListener(new DialogOnItemClickListener() {
            @Override
            public void onSmsLogin() {
                dialog.setContentView(verificationCodeLoginView);
                if (!dialog.isShowing()) {
                    dialog.show();
                }

            }

            @Override
            public void onOneClickPhoneLogin(String token) {
                // The token requested in show() arrives here and is handed to the presenter for
                // login.
                mPresenter.loginOneClick(token);

            }
        });

    }

    /**
     * Forwards unregistration to both login views. This class never calls it itself, so the owner
     * has to call it when finished with the dialog.
     */
    public void unregisterEventBus(){
        verificationCodeLoginView.unregisterEventBus();
        passwordLoginView.unregisterEventBus();
    }

    public interface DialogOnItemClickListener {
        void onSmsLogin();

        void onOneClickPhoneLogin(String token);
    }

    public void show() {

        // A new privacy dialog is built on every call, so every show() asks for agreement before
        // any login UI appears.
        PrivacyProtectionDialog privacyProtectionDialog = new PrivacyProtectionDialog(mContext);
        privacyProtectionDialog.setOnClick(new PrivacyProtectionDialog.IOnClick() {
            // In the condition below, && binds tighter than ||. No SIM combined with no network,
            // Wi-Fi or another non-mobile network is one term. Either failed environment check
            // alone also opens the regular dialog.
            @Override
            public void onAgree() {
                // Fall back to the regular login dialog when one-click phone login is not available
                if (!AppUtils.ishasSimCard(mContext) &&
                        (IntenetUtil.getNetworkState(mContext) == IntenetUtil.NETWORK_NONE || IntenetUtil.getNetworkState(mContext) == IntenetUtil.NETWORK_WIFI || IntenetUtil.getNetworkState(mContext) == IntenetUtil.NETWORK_OTHER) ||
                        !AlicomAuthUtils.getInstance().getmAlicomAuthHelper().checkEnvAvailable() ||
                        !AlicomAuthUtils.getInstance().isCheckEnvAvailable()) {
                    dialog.show();
                } else {
                    // The loading indicator opens before the token request. The request's outcome
                    // comes back through the auth helper listener registered in initView.
                    LoadingDialog.showWaittingDialog(mContext);
                    AlicomAuthUtils.getInstance().getmAlicomAuthHelper().getLoginToken(mContext, 5000);
                }
            }

            @Override
            public void onDisagree() {
                // Declining the privacy terms calls AppUtils.killAll, and no login UI is shown.
                AppUtils.killAll();
            }
        });

        privacyProtectionDialog.show();


    }

    @Override
    public void wxSuccess(WxLoginEntity entity) {
        // A null entity, or an entity without WeChat user info, is ignored. Otherwise the user
        // info goes under the key "WxUserInfoEntity" to the phone-binding screen, and this dialog
        // is left open.
        if(entity==null||entity.getWxUserInfo()==null){
            return;
        }
        Intent intent = new Intent(getContext(), WechatBindingMobilePhoneActivity.class);
        intent.putExtra("WxUserInfoEntity", entity.getWxUserInfo());
        AppUtils.startActivity(getContext(), intent);
    }

    @Override
    public void loginSuccess() {
        // Called by the presenter after a successful login. Only the dialog is closed here.
        dialog.dismiss();
    }



    public void mDismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showLoading() {
        // Uses the same static LoadingDialog helpers that show() uses before the one-click token
        // request.
        LoadingDialog.showWaittingDialog(mContext);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.closeWaittingDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(mContext,message);
    }
}

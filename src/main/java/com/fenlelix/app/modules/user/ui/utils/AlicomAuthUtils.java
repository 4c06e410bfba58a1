package com.fenlelix.app.modules.user.ui.utils;

import android.content.Context;

import com.fenlelix.app.core.widget.LoadingDialog;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * One-click phone log-in over the carrier SDK, one for the app. A token goes to the log-in
 * dialog's listener (onOneClickPhoneLogin), a failure to its code log-in (onSmsLogin); either
 * closes the waiting dialog the log-in dialog opened.
 */
public class AlicomAuthUtils {

    private static final AlicomAuthUtils INSTANCE = new AlicomAuthUtils();

    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private boolean checkEnvAvailable;
    private UserLoginDialog.DialogOnItemClickListener dialogOnItemClickListener;

    public static AlicomAuthUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                LoadingDialog.closeWaittingDialog();
                if (dialogOnItemClickListener != null) {
                    dialogOnItemClickListener.onOneClickPhoneLogin(token);
                }
            }

            @Override
            public void onTokenFailed(String reason) {
                LoadingDialog.closeWaittingDialog();
                if (dialogOnItemClickListener != null) {
                    dialogOnItemClickListener.onSmsLogin();
                }
            }
        });
        checkEnvAvailable = mAlicomAuthHelper.checkEnvAvailable();
    }

    public PhoneNumberAuthHelper getmAlicomAuthHelper() {
        return mAlicomAuthHelper;
    }

    /**
     * Whether the carrier environment was usable when init ran.
     */
    public boolean isCheckEnvAvailable() {
        return checkEnvAvailable;
    }

    public void setDialogOnItemClickListener(UserLoginDialog.DialogOnItemClickListener listener) {
        this.dialogOnItemClickListener = listener;
    }
}

package com.fenlelix.app.modules.user.ui.utils;

import android.content.Context;

import com.fenlelix.app.core.widget.LoadingDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import java.lang.reflect.Method;

/**
 * One-click phone log-in over the carrier SDK, one for the app. A token goes to the log-in
 * dialog's listener (onOneClickPhoneLogin), a failure to its code log-in (onPasswordLgoin); either
 * closes the waiting dialog the log-in dialog opened.
 */
public class AlicomAuthUtils {

    private static final AlicomAuthUtils INSTANCE = new AlicomAuthUtils();

    private PhoneNumberAuthHelper mAlicomAuthHelper;
    private boolean checkEnvAvailable;
    /**
     * UserLoginDialog.DialogOnItemClickListener, called by its method names: UserLoginDialog
     * builds only with the login screens, so this class does not name its type.
     */
    private Object dialogOnItemClickListener;

    public static AlicomAuthUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                callListener("onOneClickPhoneLogin", token);
            }

            @Override
            public void onTokenFailed(String reason) {
                callListener("onPasswordLgoin");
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

    public void setDialogOnItemClickListener(Object listener) {
        this.dialogOnItemClickListener = listener;
    }

    private void callListener(String name, Object... args) {
        LoadingDialog.closeWaittingDialog();
        if (dialogOnItemClickListener == null) {
            return;
        }
        try {
            for (Method method : dialogOnItemClickListener.getClass().getInterfaces()[0].getMethods()) {
                if (method.getName().equals(name)) {
                    method.invoke(dialogOnItemClickListener, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

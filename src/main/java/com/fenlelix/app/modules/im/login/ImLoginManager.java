/*
 * Runs a two-step login. A Retrofit call on an io thread fetches the IM account and token, the
 * result is saved under KEY_IM_USER_BEAN, and then the NIM AuthService logs in with them. Every
 * outcome, success or failure, calls onStopProgressDialog, even when showProgress was false.
 * Failures show a toast and never reach the listener as a separate call.
 */
package com.fenlelix.app.modules.im.login;

import android.content.Context;

import com.fenlelix.app.R;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.utils.AppUtils;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.im.entity.IMUserInfo;
import com.fenlelix.app.modules.message.api.ImTokenApi;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs the app user in to IM: fetches the IM account and token from the app's server, then logs
 * in to the IM client. The listener is called on the main thread.
 */
public class ImLoginManager {

    /**
     * Told when the login starts and ends, and when it succeeds.
     */
    public interface ImLoginListener {
        void onStartProgressDialog();

        void onStopProgressDialog();

        void onLoginSuccess();
    }

    /**
     * @param showProgress whether the listener is asked to show progress while logging in
     */
    public void login(Context context, boolean showProgress, ImLoginListener listener) {
        // The callbacks keep only the application context, so the passed context, such as an
        // activity, is not held while the calls run.
        Context app = context.getApplicationContext();
        if (showProgress) {
            listener.onStartProgressDialog();
        }
        ImTokenApi api = AppUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(ImTokenApi.class);
        // execute() runs the request synchronously. fromCallable moves it onto the io thread, and
        // a thrown I/O error lands in the error handler below.
        Observable.fromCallable(() -> api.fetchImToken().execute())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ResultData<IMUserInfo> body = response.body();
                    // There are three failure cases: no body (for example a non-2xx reply), a
                    // reply marked unsuccessful, or success without data. Only the first falls
                    // back to the generic text; the other two show the server's msg.
                    if (body == null || !body.isSuccess() || body.getData() == null) {
                        listener.onStopProgressDialog();
                        AppUtils.makeText(app, body == null ? app.getString(R.string.message_fail) : body.getMsg());
                        return;
                    }
                    // This is saved before the IM login, so the account stays stored even if that
                    // login then fails.
                    DataHelper.saveDeviceData(app, "KEY_IM_USER_BEAN", body.getData());
                    loginIm(app, body.getData(), listener);
                }, error -> {
                    listener.onStopProgressDialog();
                    AppUtils.makeText(app, R.string.network_error);
                });
    }

    private void loginIm(Context app, IMUserInfo info, ImLoginListener listener) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(info.getAccid(), info.getToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // Progress stops before onLoginSuccess is called.
                        listener.onStopProgressDialog();
                        listener.onLoginSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        // onFailed gets the IM error code, but the user sees only the generic
                        // failure text.
                        listener.onStopProgressDialog();
                        AppUtils.makeText(app, R.string.message_fail);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        listener.onStopProgressDialog();
                        AppUtils.makeText(app, R.string.message_fail);
                    }
                });
    }

    /**
     * Ends the IM session, if any.
     */
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }
}

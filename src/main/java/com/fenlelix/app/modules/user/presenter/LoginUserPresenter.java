/*
 * Runs five login-related server calls for the login screen: password login, one-click login with
 * an access token, WeChat login with a code, sending a login SMS, and SMS-code login. Each follows
 * the same shape: the request runs on the io scheduler, loading is shown as the subscription
 * starts on the main thread, the reply arrives on the main thread and loading is hidden in
 * doFinally. None of these chains uses a lifecycle binding; instead each handler returns early
 * when mRootView is null. Each successful login, and a WeChat reply carrying user info with a
 * bound phone, goes through the static saveLoginState before the view's loginSuccess is called.
 */
package com.fenlelix.app.modules.user.presenter;

import android.content.Context;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.event.LoginStatusEvent;
import com.fenlelix.app.event.LoginSuccessEvent;
import com.fenlelix.app.modules.user.contract.LoginContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.WxLoginEntity;
import com.fenlelix.app.modules.user.entity.qo.LoginUserQo;
import com.fenlelix.app.modules.user.entity.qo.SmsLoginQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;
import com.fenlelix.app.modules.user.entity.qo.WxLoginQo;
import com.fenlelix.app.modules.user.entity.qo.oneClickLoginQo;
import com.fenlelix.app.utils.UserPushUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class LoginUserPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {

    @Inject
    public LoginUserPresenter(LoginContract.LoginModel model, LoginContract.LoginView view) {
        super(model, view);
    }

    /**
     * Mobile, password and area go into the LoginUserQo as passed; empty values are not rejected
     * here.
     */
    public void loginByPassword(String mobile, String pwd, String area) {
        LoginUserQo loginUserQo = new LoginUserQo();
        loginUserQo.setMobile(mobile);
        loginUserQo.setPassword(pwd);
        loginUserQo.setArea(area);
        mModel.login(loginUserQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showPasswordLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hidePasswordLoading();
                }).subscribe(new BaseObserver<ResultData<UserEntity>>(this) {
            @Override
            public void onNext(ResultData<UserEntity> result) {
                handleResult(result);
            }

            public void handleResult(ResultData<UserEntity> result) {
                // The view may already be gone when the result arrives; nothing is done then.
                if (mRootView == null) {
                    return;
                }
                // stopLoading runs here as well as in doFinally, so the indicator is gone before
                // loginSuccess or the error message is shown.
                mRootView.stopLoading();
                if (result.isSuccess()) {//登录成功
                    // The application context is passed, so saveLoginState gets a context that
                    // outlives the activity.
                    saveLoginState(mRootView.getContext().getApplicationContext(), result.getData());
                    mRootView.loginSuccess();
                } else {
                    mRootView.showMessage(result.getMsg());
                }
            }

            @Override
            protected void onDataError(ResultData result) {
                // This uses the same null guard and early stopLoading as handleResult. A null
                // result maps to the message_fail string; anything else shows its msg.
                if (mRootView == null) {
                    return;
                }
                mRootView.stopLoading();
                if (result == null) {
                    mRootView.showMessage(mRootView.getContext().getApplicationContext().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(result.getMsg());
                }
            }
        });
    }

    private void showPasswordLoading(Object disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Returns when mRootView is null. With no lifecycle binding on this chain, doFinally can run
     * after the view has been released.
     */
    private void hidePasswordLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * The out id is the current time in milliseconds as a decimal string, so 1234567890123 becomes
     * "1234567890123". Two calls within the same millisecond therefore send the same id.
     */
    public void loginOneClick(String accessToken) {
        oneClickLoginQo oneClickLoginQo = new oneClickLoginQo();
        oneClickLoginQo.setAccessToken(accessToken);
        oneClickLoginQo.setOutId(String.valueOf(System.currentTimeMillis()));
        mModel.oneClickLogin(oneClickLoginQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showOneClickLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideOneClickLoading();
                })
                .subscribe(new BaseObserver<ResultData<UserEntity>>(this) {
                    @Override
                    public void onNext(ResultData<UserEntity> result) {
                        handleResult(result);
                    }

                    // Handled the same way as the password login: stop loading, then save state
                    // and call loginSuccess on success, or show the msg.
                    public void handleResult(ResultData<UserEntity> result) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.stopLoading();
                        if (result.isSuccess()) {//登录成功
                            saveLoginState(mRootView.getContext().getApplicationContext(), result.getData());
                            mRootView.loginSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.stopLoading();
                        if (result == null) {
                            mRootView.showMessage(mRootView.getContext().getApplicationContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    private void showOneClickLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideOneClickLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Only the code is sent. The reply decides whether this becomes a full login or is handed to
     * the view through wxSuccess.
     */
    public void loginWechat(String wechatCode) {
        WxLoginQo qo = new WxLoginQo();
        qo.setCode(wechatCode);

        mModel
                .wxLogin(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showWechatLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideWechatLoading();
                })
                .subscribe(new BaseObserver<ResultData<WxLoginEntity>>(this) {
                    @Override
                    public void onNext(ResultData<WxLoginEntity> result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultData<WxLoginEntity> result) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.stopLoading();
                        if(result.isSuccess()){
                            // A full login needs data present, its userLoginInfo present and
                            // isBindPhone true. In that case the nested userLoginInfo, not the
                            // WxLoginEntity, is saved. Any other successful reply, for example one
                            // with isBindPhone false, goes to wxSuccess with the raw data, which
                            // may be null.
                            if (result != null && result.getData() != null && result.getData().getUserLoginInfo() != null && result.getData().isBindPhone()) {
                                saveLoginState(mRootView.getContext().getApplicationContext(), result.getData().getUserLoginInfo());
                                mRootView.loginSuccess();
                            } else {
                                mRootView.wxSuccess(result.getData());
                            }
                        }else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.stopLoading();
                        if (result == null) {
                            mRootView.showMessage(mRootView.getContext().getApplicationContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    private void showWechatLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideWechatLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Unlike the first three login flows, neither this nor loginBySms stops loading inside its
     * handlers; only doFinally clears it. A successful send shows nothing, and only a failed
     * reply's msg reaches the view.
     */
    public void sendLoginSms(String mobile,String area){
        SmsQo qo = new SmsQo();
        qo.setMobile(mobile);
        qo.setArea(area);
        mModel
                .sendSms(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showSendSmsLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideSendSmsLoading();
                })
                .subscribe(new BaseObserver<ResultData<String>>(this) {
                    @Override
                    public void onNext(ResultData<String> result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultData<String> result) {
                        if (mRootView == null) {
                            return;
                        }
                        if (!result.isSuccess()) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        if (mRootView == null) {
                            return;
                        }
                        if (result == null) {
                            mRootView.showMessage(mRootView.getContext().getApplicationContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    private void showSendSmsLoading(Object disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSendSmsLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * The caller builds the SmsLoginQo. A successful reply is stored through saveLoginState and
     * reported with loginSuccess; a failed one shows its msg.
     */
    public void loginBySms(SmsLoginQo qo){
        mModel
                .smsLogin(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showSmsLoginLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideSmsLoginLoading();
                })
                .subscribe(new BaseObserver<ResultData<UserEntity>>(this) {
                    @Override
                    public void onNext(ResultData<UserEntity> result) {
                        handleResult(result);
                    }

                    public void handleResult(ResultData<UserEntity> result) {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            saveLoginState(mRootView.getContext().getApplicationContext(), result.getData());
                            mRootView.loginSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        if (mRootView == null) {
                            return;
                        }
                        if (result == null) {
                            mRootView.showMessage(mRootView.getContext().getApplicationContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }
    private void showSmsLoginLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSmsLoginLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Static so other screens can record a login the same way. userEntity must be non-null, since
     * getMobile is called on it. The order matters: the login flag, user bean and last phone are
     * written before LoginSuccessEvent (a LoginEvent too) and LoginStatusEvent are posted, so
     * subscribers read the new state. The push
     * binding then uses whatever deviceToken is already stored.
     */
    public static void saveLoginState(Context context, UserEntity userEntity) {
        // LOGIN_STATE, KEY_USER_BEAN, KEY_USER_LAST_PHONE and deviceToken are literal keys, so
        // renaming one here separates it from any code that reads it.
        DataHelper.setStringSF(context, "LOGIN_STATE", "Successful");
        DataHelper.saveDeviceData(context, "KEY_USER_BEAN", userEntity);
        DataHelper.setStringSF(context, "KEY_USER_LAST_PHONE", userEntity.getMobile());
        // Callers in this presenter reach here from onNext after observeOn(mainThread), so both
        // events are posted on the main thread.
        EventBus.getDefault().post(new LoginSuccessEvent());
        EventBus.getDefault().post(new LoginStatusEvent());
        UserPushUtils.binding(context, DataHelper.getStringSF(context, "deviceToken"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

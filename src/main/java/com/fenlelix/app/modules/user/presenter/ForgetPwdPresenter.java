/*
 * Drives the forgotten-password screen through three separate server calls: sending an SMS code
 * for a mobile number and area, checking a submitted SMS captcha, and resetting the password. Each
 * call runs the model's request on the io scheduler, shows the view's loading indicator as the
 * subscription starts, hides it in doFinally, delivers the reply on the Android main thread and
 * binds the chain to the view's lifecycle. The presenter keeps no fields of its own and works only
 * through the inherited mModel and mRootView. Nothing here forces the three calls into an order,
 * so sequencing is left to the view.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.user.contract.ResetPwdContract;
import com.fenlelix.app.modules.user.entity.qo.CheckSmsCaptchaQo;
import com.fenlelix.app.modules.user.entity.qo.ResetpwdQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class ForgetPwdPresenter extends BasePresenter<ResetPwdContract.ResetPwdModel, ResetPwdContract.ResetPwdView> {

    @Inject
    public ForgetPwdPresenter(ResetPwdContract.ResetPwdModel model, ResetPwdContract.ResetPwdView view) {
        super(model, view);
    }

    /**
     * The mobile and area go into the SmsQo exactly as passed, with no checks here. A successful
     * reply changes nothing on screen; only a reply whose isSuccess is false shows its msg.
     */
    public void sendSmsCode(String mobile,String area) {
        SmsQo smsCaptchaQo = new SmsQo();
        smsCaptchaQo.setMobile(mobile);
        smsCaptchaQo.setArea(area);
        // The first subscribeOn puts the request on the io thread. The second, placed after
        // doOnSubscribe, makes the loading callback run on the main thread. observeOn brings every
        // result and error back to the main thread before the view is touched.
        mModel.sendSms(smsCaptchaQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showSmsLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs whether the stream completes, fails or is disposed, so the
                    // indicator is cleared even when the request ends early.
                    hideSmsLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<String>>(this) {
                    @Override
                    public void onNext(ResultData<String> resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData<String> resultData) {
                        if (!resultData.isSuccess()) {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        // A null ResultData carries no server message, so the localized
                        // message_fail string from the activity's resources is shown instead.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike the hide helper this does not check mRootView, so the view must be attached when the
     * request is started.
     */
    private void showSmsLoading(Object disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Returns when mRootView is null, so doFinally does not call stopLoading on a released view.
     */
    private void hideSmsLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * The caller-built ResetpwdQo is sent unchanged. On success the view gets resetpwdSuccess;
     * otherwise the server's msg is shown.
     */
    public void resetPwd(ResetpwdQo resetpwdQo) {
        mModel.resetPassword(resetpwdQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showResetLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideResetLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<String>>(this) {
                    @Override
                    public void onNext(ResultData<String> resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData<String> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.resetpwdSuccess();
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }
                });
    }

    private void showResetLoading(Object disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideResetLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * On success the view gets checkSmsCodeSuccess; a failed reply shows its msg.
     */
    public void checkSmsCaptcha(CheckSmsCaptchaQo checkSmsCaptchaQo) {
        mModel.checkSmsCode(checkSmsCaptchaQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showCheckLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideCheckLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<String>>(this) {
                    @Override
                    public void onNext(ResultData<String> resultData) {
                        handleResult(resultData);
                    }

                    public void handleResult(ResultData<String> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.checkSmsCodeSuccess();

                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }

                    // This is the only flow in this presenter that overrides printError. It turns
                    // any throwable reaching it into showNetworkError for the activity.
                    @Override
                    protected void printError(Throwable throwable) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showCheckLoading(Object disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCheckLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

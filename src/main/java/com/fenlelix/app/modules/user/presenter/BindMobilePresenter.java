/*
 * Presenter for the phone-binding screen. sendSms requests a code for a mobile and area, and
 * bindMobile sends the filled WxBindMobileQo. Both run on the io scheduler, deliver on the main
 * thread, and are tied to the view's lifecycle through RxLifecycleUtils. A successful bind saves
 * the returned user through LoginUserPresenter.saveLoginState before the view is told, so binding
 * ends as a log-in. Failures from either call reach the view through the shared showError, or
 * through showMessage when the server says no.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.user.contract.BindMobileContract;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;
import com.fenlelix.app.modules.user.entity.qo.WxBindMobileQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Binds a phone to a WeChat user; the reply is the logged-in user, recorded as any log-in is.
 */
@ActivityScope
public class BindMobilePresenter extends BasePresenter<BindMobileContract.BindMobileModel, BindMobileContract.BindMobileView> {

    @Inject
    public BindMobilePresenter(BindMobileContract.BindMobileModel model, BindMobileContract.BindMobileView view) {
        super(model, view);
    }

    public void sendSms(String mobile, String area) {
        SmsQo qo = new SmsQo();
        qo.setMobile(mobile);
        qo.setArea(area);
        // No loading indicator here, unlike bindMobile; the view hears only smsSuccess or a
        // message.
        mModel.sendSms(qo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData result) {
                        // A reply that arrives but is not a success shows the server's own message
                        // and does not call smsSuccess.
                        if (result.isSuccess()) {
                            mRootView.smsSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        // The BaseObserver hook for a failed result goes through showError, which
                        // also handles a null result.
                        showError(result);
                    }
                });
    }

    public void bindMobile(WxBindMobileQo qo) {
        // The io scheduler is set first and the main thread second. On subscribe the main-thread
        // subscribeOn acts first, so showLoading runs on the main thread, and then the earlier io
        // subscribeOn moves the request itself off it. doFinally stops the loading on success,
        // error or disposal.
        mModel.bindMobile(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // mRootView can be null here, so stopLoading is called only while a view is
                    // set.
                    if (mRootView != null) {
                        mRootView.stopLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<UserEntity>>(this) {
                    @Override
                    public void onNext(ResultData<UserEntity> result) {
                        if (result.isSuccess()) {
                            // The user is saved with the application context before loginSuccess,
                            // so the login state is already stored when the view reacts.
                            LoginUserPresenter.saveLoginState(mRootView.getActivity().getApplicationContext(), result.getData());
                            mRootView.loginSuccess();
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        showError(result);
                    }
                });
    }

    /**
     * Shared by both observers. Nothing is shown without a view; a null result shows the
     * message_fail string, and any other result shows its own message.
     */
    private void showError(ResultData result) {
        if (mRootView == null) {
            return;
        }
        mRootView.showMessage(result == null ? mRootView.getActivity().getString(R.string.message_fail) : result.getMsg());
    }
}

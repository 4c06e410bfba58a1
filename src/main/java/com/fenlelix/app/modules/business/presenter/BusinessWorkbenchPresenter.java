/*
 * Verifies an entered handling code with the server and decides whether the view shows a
 * determination step or treats the code as checked off. verifyCode builds a CheckCodeQo from the
 * code and the sure flag, then runs the model request on an IO thread. The loading indicator is
 * always shown when the stream is subscribed. On the main thread a successful reply branches on
 * sure and on the payload, and a failure ends as a message or a network error on the view.
 */
package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.business.contract.CheckCodeContract;
import com.fenlelix.app.modules.business.entity.CheckResultVO;
import com.fenlelix.app.modules.business.entity.qo.CheckCodeQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class BusinessWorkbenchPresenter extends BasePresenter<CheckCodeContract.CheckCodeModel, CheckCodeContract.CheckCodeView> {



    @Inject
    public BusinessWorkbenchPresenter(CheckCodeContract.CheckCodeModel model, CheckCodeContract.CheckCodeView rootView) {
        super(model, rootView);
    }


    /**
     * 功能：验证办理码
     * @param code 办理码
     * @param sure 是否判定 '0'代表判定
     */
    public void verifyCode( String code, String sure){

        //验证办理码
        CheckCodeQo qo = new CheckCodeQo();
        qo.setCode(code);
        qo.setSure(sure);

        // The inner subscribeOn(io) places the request on the IO scheduler. The outer
        // subscribeOn(mainThread) runs doOnSubscribe, and so showLoading, on the main thread.
        mModel.verifyCheckCode(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onNext(Object data) {
                        handleCheckResult((ResultData<CheckResultVO>) data);
                    }


                    public void handleCheckResult(ResultData<CheckResultVO> data){
                        if (data.isSuccess()) {
                            // Both conditions must hold. For example, sure "0" with a payload
                            // leads to displayDetermination with that payload and the original
                            // code. Sure "0" with a null payload, sure "1", or a null sure all
                            // lead to checkOrderCode. "0".equals keeps a null sure from throwing.
                            if ("0".equals(sure)&&data.getData()!=null){
                                //需要操作判定
                                mRootView.displayDetermination(data.getData(),code);
                            }else {
                                //核销成功
                                mRootView.checkOrderCode();
                            }
                        } else {
                            // On an unsuccessful reply only the server message is shown, and
                            // neither displayDetermination nor checkOrderCode runs.
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                    @Override
                    protected void printError(Throwable e) {
                        // The throwable itself is not reported; the user sees the generic network
                        // error built from the view's activity.
                        showNetworkError(mRootView.getActivity());
                    }
                });

    }



    /**
     * Unlike the other requests, this one has no flag, so every verification shows the loading
     * indicator.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        if(mRootView == null)
            return;

        mRootView.stopLoading();
    }
}

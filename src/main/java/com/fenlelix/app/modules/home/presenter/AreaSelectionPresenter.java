/*
 * Loads the area result for an activity-scoped view and passes it to the view, or shows the
 * response message when the response reports failure. loadAreas runs the request on io, delivers
 * on the main thread and binds the stream to the view's lifecycle. Its subscribe and finally hooks
 * have empty bodies, so this request neither shows nor stops a loading indicator. Errors reach the
 * user through onDataError, which falls back to a string resource when no response is given, and
 * through printError, which hands off to handleError.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.home.contract.AreaResultContract;
import com.fenlelix.app.modules.home.entity.AreaResultVO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class AreaSelectionPresenter extends BasePresenter<AreaResultContract.AreaResultModel, AreaResultContract.AreaResultView> {

    @Inject
    public AreaSelectionPresenter(AreaResultContract.AreaResultModel model, AreaResultContract.AreaResultView rootView) {
        super(model, rootView);
    }


    public void loadAreas() {
        // doFinally runs after completion, error or disposal, but the hook it calls here does
        // nothing.
        mModel.getAreaResult().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyDone())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The model's stream must emit ResultData of AreaResultVO; any other type
                        // throws ClassCastException here.
                        handleAreaResult((ResultData<AreaResultVO>) o);
                    }

                    public void handleAreaResult(@NonNull ResultData<AreaResultVO> resultData) {
                            if (resultData.isSuccess()) {
                                mRootView.updateAreaResultVO(resultData);
                            } else {
                                mRootView.showMessage(resultData.getMsg());
                            }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        // A null resultData has no server message, so the localized message_fail
                        // string is shown in its place.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }

                    @Override
                    protected void printError(Throwable throwable) {
                        // The throwable itself is not passed on; handleError receives only the
                        // view's activity.
                        handleError(mRootView.getActivity());
                    }
                });

    }



    private static void onSubscribeLoading(Disposable disposable) throws Exception {
    }

    private  static void onFinallyDone() throws Exception {
    }





}

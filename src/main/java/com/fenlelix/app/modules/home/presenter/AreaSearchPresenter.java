/*
 * Searches areas by name for an activity-scoped view: searchArea puts the name into one reused
 * query object, asks the model for the matching area list and gives the result to the view. The
 * request runs on the io scheduler, the loading indicator is shown on the main thread, and results
 * arrive on the main thread. The indicator is stopped when the stream ends, whether it succeeds,
 * fails or is disposed. A response that reports failure, or a data error, becomes a message on the
 * view.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.home.contract.AreaListContract;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.qo.AreaParamQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class AreaSearchPresenter extends BasePresenter<AreaListContract.AreaListModel, AreaListContract.AreaListView> {

    /**
     * Shared by every searchArea call, which overwrites only its area name before each request.
     */
    private AreaParamQo areaQuery = new AreaParamQo();

    @Inject
    public AreaSearchPresenter(AreaListContract.AreaListModel model, AreaListContract.AreaListView rootView) {
        super(model, rootView);
    }


    public void searchArea(String areaName) {
        areaQuery.setAreaName(areaName);
        // The subscribeOn nearest the source runs the model request on io; the later
        // subscribeOn(mainThread) is where the subscription happens, so showLoadingOnSubscribe
        // touches the view on the main thread.
        mModel.getAreaList(areaQuery).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The model's stream must emit ResultListData of AreaBean; any other type
                        // throws ClassCastException at this cast.
                        handleAreas((ResultListData<AreaBean>) o);
                    }

                    public void handleAreas(@NonNull ResultListData<AreaBean> resultListData) {
                        if (resultListData.isSuccess()) {
                            mRootView.updateAreaResultVO(resultListData);
                        } else {
                            mRootView.showMessage(resultListData.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        // A null resultData carries no server text, so the localized message_fail
                        // string is shown instead.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }
                });

    }


    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // doFinally calls this after success, error or disposal; with no view held it returns
        // without calling stopLoading.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}

/*
 * Fetches a list of SmsCountryEntity items and hands it to the view. loadSmsCountries requests the
 * list on the io scheduler, shows loading as it starts on the main thread, hides it in doFinally
 * and binds the request to the view's lifecycle. A successful reply goes to updateData, and a
 * failure shows a message.
 */
package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.user.contract.CountryListContract;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class PhoneSmsCountryPresenter extends BasePresenter<CountryListContract.CountryListModel, CountryListContract.CountryListView> {

    @Inject
    public PhoneSmsCountryPresenter(CountryListContract.CountryListModel model, CountryListContract.CountryListView view) {
        super(model, view);
    }

    /**
     * The whole ResultListData reaches updateData, not just its items, so the view reads the list
     * from that wrapper. A failed reply shows its msg instead.
     */
    public void loadSmsCountries(){
        mModel.loadCountryList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showCountryLoading(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideCountryLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultListData<SmsCountryEntity>>(this) {
                    @Override
                    public void onNext(ResultListData<SmsCountryEntity> result) {
                            handleResult(result);
                    }

                    public void handleResult(ResultListData<SmsCountryEntity> result) {
                        if (result.isSuccess()) {
                                mRootView.updateData(result);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData result) {
                        if (result == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });

    }

    private void showCountryLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Returns when mRootView is null, so doFinally does not call stopLoading on a released view.
     */
    private void hideCountryLoading() throws Exception {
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

/*
 * Fetches the office finance list through the injected model and passes the reply to the view,
 * showing a loading indicator only when asked and trying to stop it when the stream ends. The
 * model call runs on an IO thread, while the subscribe hook, the result handling and the cleanup
 * run on the Android main thread. A successful reply goes to updateDate and a failed one to
 * showMessage.
 */
package com.fenlelix.app.modules.business.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;
import com.fenlelix.app.modules.business.entity.OfficeFinanceVO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class BusinessFinancePresenter extends BasePresenter<OfficeFinanceContract.OfficeFinanceModel, OfficeFinanceContract.OfficeFinanceView> {



    @Inject
    public BusinessFinancePresenter(OfficeFinanceContract.OfficeFinanceModel model, OfficeFinanceContract.OfficeFinanceView rootView) {
        super(model, rootView);
    }


    /**
     * 加载财务数据
     * @param showLoading 是否显示加载框
     * @param refresh 未使用
     */
    public void loadFinance(boolean showLoading, boolean refresh){
       // The lower subscribeOn(mainThread) decides where doOnSubscribe runs, so the loading dialog
       // opens on the main thread. The upper subscribeOn(io) is the one the model request itself
       // runs on, and observeOn brings results back to the main thread.
       mModel.loadOfficeFinance()
               .subscribeOn(Schedulers.io())
               .doOnSubscribe(disposable -> showLoadingIf(showLoading,disposable))
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
               .doFinally(()->hideLoading())
               .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
               .subscribe(new BaseObserver(this) {
                   @Override
                   public void onNext(Object data) {
                       // The model must emit a ResultListData of OfficeFinanceVO; any other type
                       // fails this unchecked cast with a ClassCastException.
                       handleFinanceData((ResultListData<OfficeFinanceVO>) data);
                   }


                   public void handleFinanceData(ResultListData<OfficeFinanceVO> data){
                       if(data.isSuccess()){
                           mRootView.updateDate(data);
                       }else {
                          mRootView.showMessage(data.getMsg());
                       }
                   }

                   @Override
                   protected void onDataError(ResultData data) {
                       if (data==null){
                           // A null error reply carries no message, so the text falls back to the
                           // message_fail string resource.
                           mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                       }else {
                           mRootView.showMessage(data.getMsg());
                       }
                   }
               });
    }



    private void showLoadingIf(boolean showLoading,Disposable disposable) throws Exception {
        if(showLoading)
            mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // doFinally runs after success, error or disposal alike, so a null view reference is
        // skipped here.
        if(mRootView == null)
            return;

        mRootView.stopLoading();
    }
}

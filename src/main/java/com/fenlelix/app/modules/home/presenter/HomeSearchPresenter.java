/*
 * Searches products by keyword a page at a time for an activity-scoped view. searchProducts writes
 * the page and keyword into one reused ProductListQo, runs the request on io with results on the
 * main thread, and gives each page to the view. pageNo is read to choose the next page and written
 * back only when a response succeeds. The loading indicator shows only for pullToRefresh, but
 * stopLoading is called after every request.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.home.contract.ProductListContract;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class HomeSearchPresenter extends BasePresenter<ProductListContract.ProductListModel, ProductListContract.ProductListView> {
    

    /**
     * Page of the last successful response, as the server reports it. Starts at 1.
     */
    private int pageNo = 1;

    /**
     * Shared across calls; each searchProducts overwrites the page and keyword before sending it.
     */
    private ProductListQo productQuery = new ProductListQo();

    @Inject
    public HomeSearchPresenter(ProductListContract.ProductListModel model, ProductListContract.ProductListView rootView) {
        super(model, rootView);
    }

    /**
     * A changed keyword with reload false still sends pageNo + 1; only reload true starts over at
     * page 1.
     */
    public void searchProducts(boolean pullToRefresh,boolean reload, String keyword) {
        // pageNo moves only when a page arrives, so a failed page is asked for again.
        int page = reload ? 1 : pageNo + 1;
        productQuery.setPageNo(page);
        productQuery.setKeyword(keyword);
        mModel.getProductList(productQuery).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIf(pullToRefresh,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The model's stream must emit ResultData of ProductResultVO; any other
                        // type throws ClassCastException here.
                        handleProducts((ResultData<ProductResultVO>) o);
                    }

                    public void handleProducts(@NonNull ResultData<ProductResultVO> resultData) {
                        if (resultData.isSuccess()) {
                            // Only success writes pageNo back. Example: pageNo 1 with reload false
                            // sends page 2; a success reporting current 2 leaves pageNo at 2. A
                            // success without data counts as the page asked for.
                            pageNo = resultData.getData() != null ? resultData.getData().getCurrent() : page;
                            mRootView.updateProductList(reload, resultData);
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        if (resultData == null) {
                            // A null resultData has no server text, so the localized message_fail
                            // string is shown instead.
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }
                });

    }

    /**
     * 显示进度条
     */
    private void showLoadingIf(boolean pullToRefresh,Disposable disposable) throws Exception {
        if(pullToRefresh)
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

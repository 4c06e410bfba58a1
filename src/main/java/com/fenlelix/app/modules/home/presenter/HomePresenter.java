/*
 * Backs the home fragment: it pages through the product list, loads product types, saves the
 * user's chosen types and resolves the user's area. Each public method builds one model request,
 * runs it on io, shows any loading indicator on the main thread, delivers results on the main
 * thread and binds the stream to the view's lifecycle. pageNo is the only state kept between
 * calls; loadProducts reads it to choose the next page and writes it back only on success.
 * loadUserArea chains into loadGpsArea, which turns the user's city into the first matching area.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.FragmentScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.home.contract.HomeContract;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.AreaResultVO;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.AddUserProductTypeQo;
import com.fenlelix.app.modules.home.entity.qo.AreaParamQo;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;
import com.fenlelix.app.modules.home.ui.popwindow.ProductTypeVO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {


    /**
     * Page of the last successful response, as the server reports it. Starts at 1.
     */
    private int pageNo = 1;

    @Inject
    public HomePresenter(HomeContract.HomeModel model, HomeContract.HomeView rootView) {
        super(model, rootView);
    }


    /**
     * Picks the page from reload and pageNo and writes it into the caller's productListQo, so that
     * object is changed. Example: pageNo 3 with reload false sends page 4; a success reporting
     * current 4 sets pageNo to 4, while a failure keeps 3, so the next call asks for page 4 again.
     * reload true sends page 1.
     */
    public void loadProducts(boolean pullToRefresh, boolean reload, ProductListQo productListQo) {
        // pageNo moves only when a page arrives, so a failed page is asked for again.
        int page = reload ? 1 : pageNo + 1;
        productListQo.setPageNo(page);
        // The subscribeOn nearest the source runs the request on io; the later
        // subscribeOn(mainThread) is where the subscription happens, so showLoadingIfRequested
        // touches the view on the main thread.
        mModel.getProductList(productListQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfRequested(pullToRefresh, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The model's stream must emit ResultData of ProductResultVO; any other
                        // type throws ClassCastException at this cast.
                        handleProducts((ResultData<ProductResultVO>) o);
                    }

                    public void handleProducts(@NonNull ResultData<ProductResultVO> resultData) {
                        if (resultData.isSuccess()) {
                            // Only a successful response writes pageNo back; a failed or errored
                            // one leaves it as it was. A success without data counts as the page
                            // asked for.
                            pageNo = resultData.getData() != null ? resultData.getData().getCurrent() : page;
                            // reload is handed to the view with the result, the same flag the page
                            // number was chosen from.
                            mRootView.updateProductList(reload, resultData);
                        } else {
                            mRootView.showMessage(resultData.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData resultData) {
                        // A null resultData has no server text, so the localized message_fail
                        // string is shown instead.
                        if (resultData == null) {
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
    private void showLoadingIfRequested(boolean pullToRefresh, Disposable disposable) throws Exception {
        // Without pullToRefresh no indicator is shown, yet hideLoading still calls stopLoading
        // when the stream ends.
        if (pullToRefresh) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        // doFinally calls this after success, error or disposal; with no view held it returns
        // without calling stopLoading.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Loads the product type list and neither reads nor writes pageNo. pullToRefresh decides
     * whether the indicator shows and is also passed to updateTypeList with the result.
     */
    public void loadProductTypes(boolean pullToRefresh) {
        mModel.getTypeList().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTypeLoadingIf(pullToRefresh, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTypeLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The model's stream must emit ResultListData of ProductTypeVO for this
                        // cast to succeed.
                        handleTypes((ResultListData<ProductTypeVO>) o);
                    }

                    public void handleTypes(@NonNull ResultListData<ProductTypeVO> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.updateTypeList(pullToRefresh, resultData);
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

                    @Override
                    protected void printError(Throwable throwable) {
                        // Only the view's activity reaches handleError; the throwable is not
                        // passed on.
                        handleError(mRootView.getActivity());
                    }
                });

    }

    /**
     * 显示进度条
     */
    private void showTypeLoadingIf(boolean pullToRefresh, Disposable disposable) throws Exception {
        if (pullToRefresh) {
            mRootView.showLoading();
        }
    }

    private void hideTypeLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    /**
     * Sends the chosen type ids in a new AddUserProductTypeQo on each call. On success the view is
     * only told via addUserProductTypeSuccess, with no data from the response. Its subscribe and
     * finally hooks have empty bodies, so no loading indicator is used.
     */
    public void addProductTypes(List<String> ids) {
        AddUserProductTypeQo addUserProductTypeQo = new AddUserProductTypeQo();
        addUserProductTypeQo.setProductTypeIds(ids);
        mModel.addUserProductType(addUserProductTypeQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAddTypesSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAddTypesFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // Read as a raw ResultData, since only isSuccess and getMsg are used.
                        handleAddResult((ResultData) o);
                    }

                    public void handleAddResult(@NonNull ResultData resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.addUserProductTypeSuccess();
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

                    @Override
                    protected void printError(Throwable throwable) {
                        handleError(mRootView.getActivity());
                    }
                });
    }



    private static void onAddTypesSubscribe(Disposable disposable) throws Exception {

    }


    private static void onAddTypesFinally() throws Exception {

    }

    //--------------------------------------------地址--------------------------------------------------------
    public  void loadUserArea(){
        // Fetches the user's saved area and, on success, starts loadGpsArea with its city. The
        // second request is made from inside this one's onNext, so it begins only after the first
        // result arrives on the main thread.
        mModel.getAreaTypeList().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAreaSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAreaFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleUserArea((ResultData<AreaResultVO>) o);
                    }

                    public void handleUserArea(@NonNull ResultData<AreaResultVO> resultData) {
                        // All three checks must pass to go on. A success with no data or no
                        // address falls to the else branch and shows the response's message
                        // instead.
                        if (resultData.isSuccess() && resultData.getData() != null && resultData.getData().getAddress() != null) {
                            AreaResultVO.AddressBean address = resultData.getData().getAddress();
                            loadGpsArea(address.getCity());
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

                    @Override
                    protected void printError(Throwable throwable) {
                        handleError(mRootView.getActivity());
                    }
                });
    }

    /**
     * Looks up areas by name with a fresh AreaParamQo on each call, unlike the shared query in
     * AreaSearchPresenter, and hands only the first match to updateGPSAreaResultVO.
     */
    public void loadGpsArea(String gpsArea) {
        AreaParamQo areaQo = new AreaParamQo();
        areaQo.setAreaName(gpsArea);
        mModel.getAreaList(areaQo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSearchSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSearchFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleGpsArea((ResultListData<AreaBean>) o);
                    }

                    public void handleGpsArea(@NonNull ResultListData<AreaBean> resultData) {
                        // A null or empty list is handled like a failure, and only the message is
                        // shown. When there are several matches, the order the model returns
                        // decides which one is used.
                        if (resultData.isSuccess() && resultData.getList() != null && resultData.getList().size() > 0) {
                            mRootView.updateGPSAreaResultVO(resultData.getList().get(0));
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


    private static void onSearchSubscribe(Disposable disposable) throws Exception {

    }


    private static void onSearchFinally() throws Exception {

    }


    private static void onAreaSubscribe(Disposable disposable) throws Exception {

    }


    private static void onAreaFinally() throws Exception {

    }

}

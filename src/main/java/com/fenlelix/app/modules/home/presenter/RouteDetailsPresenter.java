/*
 * Sends four requests through the injected ProductDetailContract model: auto-add a friend, add a
 * favorite, cancel a favorite and load product details. It reports each outcome to the view. Every
 * public method follows one shape: build a query holding a single id, run the request on the IO
 * scheduler, and show loading at subscription. It then delivers results on the main thread and
 * stops loading when the stream ends. Server success, server failure and network failure are
 * routed to separate view callbacks, using the mModel and mRootView set by the base constructor.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.R;
import com.fenlelix.app.base.BaseObserver;
import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.core.utils.RxLifecycleUtils;
import com.fenlelix.app.modules.home.contract.ProductDetailContract;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.home.entity.qo.FavoriteQo;
import com.fenlelix.app.modules.home.entity.qo.ProductQo;
import com.fenlelix.app.modules.home.entity.qo.UseraddFriendAutoQo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class RouteDetailsPresenter extends BasePresenter<ProductDetailContract.ProductDetailModel, ProductDetailContract.ProductDetailView> {

    @Inject
    public RouteDetailsPresenter(ProductDetailContract.ProductDetailModel model, ProductDetailContract.ProductDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Only userId is placed in the query. The autoAdd flag is never sent to the model and is only
     * handed back to addFriendAutoSuccess.
     */
    public void addFriendAuto(final String userId,final boolean autoAdd)
    {
        UseraddFriendAutoQo qo = new UseraddFriendAutoQo();
        qo.setUserId(userId);
        // The first subscribeOn moves the request onto the IO scheduler. The second subscribeOn,
        // placed below doOnSubscribe, makes showLoading run on the main thread. observeOn brings
        // results and terminal events back to the main thread, and compose ties the stream to the
        // view through RxLifecycleUtils.
        mModel.autoAddFriend(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAddFriendStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->onAddFriendFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // BaseObserver hands over a raw Object, so the value is cast to
                        // ResultData. A value of any other type would throw ClassCastException
                        // here.
                        handleResult((ResultData)o);
                    }

                    public void handleResult(ResultData t) {
                        // A response can arrive normally yet still report failure; in that case
                        // the server's own message is shown instead of the success callback.
                        if(t.isSuccess())
                        {
                            mRootView.addFriendAutoSuccess(autoAdd);
                        }else{
                            mRootView.showMessage(t.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData data) {
                        // A null result carries no message of its own, so the localized
                        // message_fail string is shown instead.
                        if(data==null)
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        else
                            mRootView.showMessage(data.getMsg());
                    }

                    @Override
                    protected void printError(Throwable e) {
                        // The throwable's details are not shown; the user sees only the generic
                        // network error for the view's activity.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }
    /**
     * Runs on the main thread at subscribe time because of the later subscribeOn; the Disposable
     * argument is not used.
     */
    private void onAddFriendStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onAddFriendFinish() throws Exception {
        // doFinally also fires when the stream is disposed, so the view may already be null here.
        // Returning early avoids calling stopLoading on it.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Same pipeline as addFriendAuto, but the query carries a product id and success calls
     * addFavoriteSuccess with no arguments.
     */
    public void addFavorite(final String productId)
    {
        FavoriteQo qo = new FavoriteQo();
        qo.setProductId(productId);
        mModel.addFavorite(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onFavoriteStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->onFavoriteFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultData)o);
                    }

                    public void handleResult(ResultData t) {
                        if(t.isSuccess())
                        {
                            // Nothing from the response body is passed along; only isSuccess
                            // matters for this request.
                            mRootView.addFavoriteSuccess();
                        }else{
                            mRootView.showMessage(t.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData data) {
                        // The null case falls back to the generic failure string, exactly as in
                        // the other three requests.
                        if(data==null)
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        else
                            mRootView.showMessage(data.getMsg());
                    }

                    @Override
                    protected void printError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }
    private void onFavoriteStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Guarded for a detached view for the same reason as onAddFriendFinish.
     */
    private void onFavoriteFinish() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Mirror of addFavorite: same FavoriteQo shape with the product id, sent to the model's cancel
     * endpoint, with cancelFavoriteSuccess on success.
     */
    public void cancelFavorite(final String productId)
    {
        FavoriteQo qo = new FavoriteQo();
        qo.setProductId(productId);
        mModel.cancelFavorite(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onCancelFavoriteStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->onCancelFavoriteFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultData)o);
                    }

                    public void handleResult(ResultData t) {
                        if(t.isSuccess())
                        {
                            // As with adding, success is decided by isSuccess alone and the
                            // response body is not inspected.
                            mRootView.cancelFavoriteSuccess();
                        }else{
                            mRootView.showMessage(t.getMsg());
                        }
                    }

                    @Override
                    protected void onDataError(ResultData data) {
                        if(data==null)
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        else
                            mRootView.showMessage(data.getMsg());
                    }

                    @Override
                    protected void printError(Throwable e) {
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }
    private void onCancelFavoriteStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Stops this request's loading indicator only if the view is still attached.
     */
    private void onCancelFavoriteFinish() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Loads one product's details. Unlike the other requests, the success path passes response
     * data to the view.
     */
    public void loadProductDetails(final String productId)
    {
        ProductQo qo = new ProductQo();
        qo.setProductId(productId);
        mModel.getProductDetails(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onProductStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->onProductFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The cast to the generic type is unchecked because of erasure; a wrong
                        // payload type would fail only later, inside the view.
                        handleResult((ResultData<ProductDetailsBean>)o);
                    }
                    public void handleResult(ResultData<ProductDetailsBean> t) {
                        if(t.isSuccess())
                        {
                            // Whatever getData returns, null included, goes to
                            // updateProductDetails without a check.
                            mRootView.updateProductDetails(t.getData());
                        }else{
                            mRootView.showMessage(t.getMsg());
                        }
                    }
                    @Override
                    protected void onDataError(ResultData data) {
                        if(data==null)
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        else
                            mRootView.showMessage(data.getMsg());
                    }
                    @Override
                    protected void printError(Throwable e) {
                        // Network failures during loading produce the same generic error as the
                        // other requests; no retry is made.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }
    private void onProductStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Ends the loading state started by onProductStart, skipping the call if the view is already
     * gone.
     */
    private void onProductFinish() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}

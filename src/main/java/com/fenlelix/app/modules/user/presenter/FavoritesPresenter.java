package com.fenlelix.app.modules.user.presenter;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.mvp.BasePresenter;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.entity.qo.FavoriteQo;
import com.fenlelix.app.modules.home.entity.qo.ProductResultQo;
import com.fenlelix.app.modules.user.contract.FavoriteContract;

import javax.inject.Inject;

/**
 * Pages through the favourites and removes one. The page number moves on only when a page has
 * arrived.
 */
@ActivityScope
public class FavoritesPresenter extends BasePresenter<FavoriteContract.FavoriteModel, FavoriteContract.FavoriteView> {

    private int pageNo = 1;

    @Inject
    public FavoritesPresenter(FavoriteContract.FavoriteModel model, FavoriteContract.FavoriteView view) {
        super(model, view);
    }

    /**
     * @param showLoading the loading dialog, for the first load only
     * @param reload      from the first page (the view then replaces its list), else the next page
     */
    public void getFavorites(boolean showLoading, boolean reload) {
        int page = reload ? 1 : pageNo + 1;
        ProductResultQo qo = new ProductResultQo();
        qo.setPageNo(page);
        FavoriteContract.FavoriteView view = mRootView;
        UserRequests.<ProductResultVO>send(this, view, view.getActivity(), mModel.loadProductList(qo), showLoading, resultData -> {
            pageNo = page;
            view.updateProductList(reload, resultData);
        }, view::showMessage);
    }

    public void cancelFavorite(RouteDetailsBean bean) {
        FavoriteQo qo = new FavoriteQo();
        qo.setProductId(bean.getId());
        FavoriteContract.FavoriteView view = mRootView;
        UserRequests.send(this, view, view.getActivity(), mModel.cancelFavorite(qo), true,
                resultData -> view.cancelFavoriteSuccess(bean), view::showMessage);
    }
}

/*
 * Pairs a view and a model for the favorites screen. The model loads product pages with the shared
 * product query and cancels favorites with FavoriteQo, and the view receives each page along with
 * a refresh flag.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.RouteDetailsBean;
import com.fenlelix.app.modules.home.entity.qo.FavoriteQo;
import com.fenlelix.app.modules.home.entity.qo.ProductResultQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface FavoriteContract {
    interface FavoriteView extends IView {
        Activity getActivity();

        void updateProductList(boolean isRefresh, ResultData<ProductResultVO> data);

        /**
         * Passes the RouteDetailsBean back, so the view knows which item the cancellation applied
         * to.
         */
        void cancelFavoriteSuccess(RouteDetailsBean bean);
    }


    interface FavoriteModel extends IModel {
        Observable<ResultData<ProductResultVO>> loadProductList(ProductResultQo qo);

        Observable<ResultData> cancelFavorite(FavoriteQo qo);
    }

}

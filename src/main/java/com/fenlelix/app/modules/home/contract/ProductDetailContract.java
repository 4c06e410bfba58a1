/*
 * Contract for a product detail screen. It loads details and has actions to add a friend
 * automatically and to add or cancel a favorite. Each model call returns an Observable, and each
 * view callback reports one outcome.
 */
package com.fenlelix.app.modules.home.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.home.entity.qo.FavoriteQo;
import com.fenlelix.app.modules.home.entity.qo.ProductQo;
import com.fenlelix.app.modules.home.entity.qo.UseraddFriendAutoQo;

import io.reactivex.Observable;

public interface ProductDetailContract {

    interface ProductDetailView extends IView {
        Activity getActivity();
        /**
         * Gets the unwrapped details bean, not the ResultData envelope the model returns.
         */
        void updateProductDetails(ProductDetailsBean data);
        /**
         * Gets a flag instead of a response, so how it is set is up to the caller.
         */
        void addFriendAutoSuccess(boolean isAddFriendAuto);
        void addFavoriteSuccess();
        void cancelFavoriteSuccess();
    }

    interface ProductDetailModel extends IModel {
        Observable<ResultData<ProductDetailsBean>> getProductDetails(ProductQo qo);
        Observable<ResultData> autoAddFriend(UseraddFriendAutoQo qo);
        Observable<ResultData> addFavorite(FavoriteQo qo);
        /**
         * Uses the same FavoriteQo as addFavorite.
         */
        Observable<ResultData> cancelFavorite(FavoriteQo qo);
    }
}

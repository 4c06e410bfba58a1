/*
 * Contract for a product list screen. The model fetches a page for a ProductListQo, and the view
 * gets the full response along with a flag saying whether it replaces or extends the list.
 */
package com.fenlelix.app.modules.home.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;

import io.reactivex.Observable;

public interface ProductListContract {

    interface ProductListView extends IView {
        Activity getActivity();
        void updateProductList(boolean isRefresh, ResultData<ProductResultVO> data);
    }

    interface ProductListModel extends IModel {
        Observable<ResultData<ProductResultVO>> getProductList(ProductListQo qo);
    }
}

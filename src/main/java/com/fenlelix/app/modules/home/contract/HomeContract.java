/*
 * Contract for the home screen. Its model fetches areas, product types, paged products and
 * area-type results, and records a user's product type. Its view receives products and types with
 * a refresh flag, one area, and a confirmation of the type save.
 */
package com.fenlelix.app.modules.home.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.AreaResultVO;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.AddUserProductTypeQo;
import com.fenlelix.app.modules.home.entity.qo.AreaParamQo;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;
import com.fenlelix.app.modules.home.ui.popwindow.ProductTypeVO;

import io.reactivex.Observable;

public interface HomeContract {

    interface HomeView extends IView {
        Activity getActivity();
        void updateProductList(boolean isRefresh, ResultData<ProductResultVO> data);
        void updateTypeList(boolean isRefresh, ResultListData<ProductTypeVO> data);
        /**
         * Takes one AreaBean, while getAreaList yields a list, so one entry must be picked before
         * this is called.
         */
        void updateGPSAreaResultVO(AreaBean data);
        /**
         * Has no payload; it only confirms that addUserProductType succeeded.
         */
        void addUserProductTypeSuccess();

    }

    interface HomeModel extends IModel {
        Observable<ResultListData<AreaBean>> getAreaList(AreaParamQo qo);

        Observable<ResultListData<ProductTypeVO>> getTypeList();

        Observable<ResultData<ProductResultVO>> getProductList(ProductListQo qo);

        /**
         * An untyped ResultData, matching the API method, so only its envelope is available.
         */
        Observable<ResultData> addUserProductType(AddUserProductTypeQo qo);

        /**
         * No view callback here takes an AreaResultVO.
         */
        Observable<ResultData<AreaResultVO>> getAreaTypeList();

    }
}

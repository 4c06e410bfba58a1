/*
 * Pairs a view that receives an area list with a model that fetches it for a given AreaParamQo.
 * Both use the ResultListData wrapper.
 */
package com.fenlelix.app.modules.home.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.qo.AreaParamQo;

import io.reactivex.Observable;

public interface AreaListContract {

    interface AreaListView extends IView {
        Activity getActivity();
        /**
         * Gets the whole wrapper, so the envelope is left to the view to read.
         */
        void updateAreaResultVO(ResultListData<AreaBean> result);

    }

    interface AreaListModel extends IModel {
        Observable<ResultListData<AreaBean>> getAreaList(AreaParamQo qo);
    }
}

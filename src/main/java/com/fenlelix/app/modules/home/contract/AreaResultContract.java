/*
 * Pairs a view and a model for the area result. It has no parameters and a single-object
 * ResultData wrapper.
 */
package com.fenlelix.app.modules.home.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.home.entity.AreaResultVO;

import io.reactivex.Observable;

public interface AreaResultContract {

    interface AreaResultView extends IView {
        Activity getActivity();
        /**
         * Gets the full ResultData rather than the unwrapped AreaResultVO.
         */
        void updateAreaResultVO(ResultData<AreaResultVO> result);

    }

    interface AreaResultModel extends IModel {
        Observable<ResultData<AreaResultVO>> getAreaResult();
    }
}

/*
 * Pairs a view and a model for a finance list: loadOfficeFinance takes no arguments and emits a
 * ResultListData of OfficeFinanceVO, the same type that the view's updateDate accepts.
 */
package com.fenlelix.app.modules.business.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.business.entity.OfficeFinanceVO;

import io.reactivex.Observable;

public interface OfficeFinanceContract {

    interface OfficeFinanceView extends IView {

        Activity getActivity();

        void updateDate(ResultListData<OfficeFinanceVO> data);
    }

    interface OfficeFinanceModel extends IModel {

        Observable<ResultListData<OfficeFinanceVO>> loadOfficeFinance();
    }

}

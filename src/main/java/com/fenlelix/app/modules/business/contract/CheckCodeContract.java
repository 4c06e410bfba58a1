/*
 * Pairs a view and a model for code verification: the model turns a CheckCodeQo into an Observable
 * of ResultData holding a CheckResultVO, and the view's displayDetermination takes such a result
 * together with the code string.
 */
package com.fenlelix.app.modules.business.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.business.entity.CheckResultVO;
import com.fenlelix.app.modules.business.entity.qo.CheckCodeQo;

import io.reactivex.Observable;

public interface CheckCodeContract {

    interface CheckCodeView extends IView {

        Activity getActivity();

        void checkOrderCode();

        void displayDetermination(CheckResultVO data, String code);
    }

    interface CheckCodeModel extends IModel {

        Observable<ResultData<CheckResultVO>> verifyCheckCode(CheckCodeQo qo);
    }
}

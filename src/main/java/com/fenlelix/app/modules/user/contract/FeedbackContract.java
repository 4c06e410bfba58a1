/*
 * Pairs a view and a model for submitting feedback. The model posts a FeedbackQo, and the view
 * receives a single success callback.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.qo.FeedbackQo;

import io.reactivex.Observable;

/**
 * 用户模块功能类
 */

public interface FeedbackContract {
    interface FeedbackView extends IView {
        Activity getActivity();

        void submitSuccess();
    }


    interface FeedbackModel extends IModel {
        Observable<ResultData> submitFeedback(FeedbackQo qo);
    }

}

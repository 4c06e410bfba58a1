/*
 * Pairs a view and a model for loading the SMS country list. The whole ResultListData goes to the
 * view, with a separate callback for no data.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;

import io.reactivex.Observable;

public interface CountryListContract {

    interface CountryListView extends IView {
        Activity getActivity();

        void updateData(ResultListData<SmsCountryEntity> data);

        /**
         * Gives the view a distinct path for the empty case instead of receiving an empty list.
         */
        void noData();
    }

    interface CountryListModel extends IModel {
        Observable<ResultListData<SmsCountryEntity>> loadCountryList();
    }
}

/*
 * Model for the phone-country picker, with one call. It returns the grouped country list as a
 * ResultListData of SmsCountryEntity; each entry is one first letter with its countries.
 */
package com.fenlelix.app.modules.user.model;

import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.core.integration.IRepositoryManager;
import com.fenlelix.app.core.mvp.BaseModel;
import com.fenlelix.app.modules.user.api.UserApi;
import com.fenlelix.app.modules.user.contract.CountryListContract;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The phone country list from UserApi.
 */
@ActivityScope
public class CountryListModel extends BaseModel implements CountryListContract.CountryListModel {

    @Inject
    public CountryListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultListData<SmsCountryEntity>> loadCountryList() {
        // Nothing is cached: each call looks up UserApi and returns a fresh request Observable, so
        // each subscription asks the server again.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getCountryList();
    }
}

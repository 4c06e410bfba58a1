/*
 * Keeps the view passed at construction and exposes it, with a CountryListModel, under the
 * CountryListContract interfaces.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.CountryListContract;
import com.fenlelix.app.modules.user.model.CountryListModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the CountryListContract view and model for one activity scope.
 */
@ActivityScope
@Module
public class PhoneSmsCountryModule {

    private CountryListContract.CountryListView view;

    /**
     * The view is stored as given, and a null is not rejected here.
     */
    public PhoneSmsCountryModule(CountryListContract.CountryListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CountryListContract.CountryListView provideView() {
        return view;
    }

    /**
     * Package-private pass-through, callable only from this package, such as by
     * PhoneSmsCountryModule_ProvideModelFactory; it binds CountryListModel to its contract type.
     */
    @ActivityScope
    @Provides
    CountryListContract.CountryListModel provideModel(CountryListModel model) {
        return model;
    }
}

/*
 * Binds, under ActivityScope, the ProductListContract.ProductListView passed to the constructor
 * and an injected HomeSearchModel typed as ProductListContract.ProductListModel.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.contract.ProductListContract;
import com.fenlelix.app.modules.home.model.HomeSearchModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeSearchModule {
    /**
     * Assigned only in the constructor. provideView returns it as is, so a null here surfaces in
     * the view factory as a NullPointerException.
     */
    private ProductListContract.ProductListView view;

    public HomeSearchModule(ProductListContract.ProductListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductListContract.ProductListView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ProductListContract.ProductListModel provideModel(HomeSearchModel model) {
        return model;
    }
}

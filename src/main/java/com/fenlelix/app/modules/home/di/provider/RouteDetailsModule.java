/*
 * Provides ActivityScope bindings for the product detail contract. These are the
 * ProductDetailContract.ProductDetailView from the constructor and an injected RouteDetailsModel
 * exposed as ProductDetailContract.ProductDetailModel.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.contract.ProductDetailContract;
import com.fenlelix.app.modules.home.model.RouteDetailsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RouteDetailsModule {

    /**
     * Set once in the constructor and returned unchanged by provideView. A null passed in here
     * fails only later, in the view factory's null check.
     */
    private ProductDetailContract.ProductDetailView view;

    public RouteDetailsModule(ProductDetailContract.ProductDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductDetailContract.ProductDetailView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ProductDetailContract.ProductDetailModel provideModel(RouteDetailsModel model) {
        return model;
    }
}

/*
 * Binds the order-detail screen for one activity scope: the view given to the constructor is
 * returned as OrderDetailView, and an injected BusinessOrderDetailModel is exposed through the
 * OrderDetailModel interface.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.contract.OrderDetailContract;
import com.fenlelix.app.modules.business.model.BusinessOrderDetailModel;

import dagger.Module;
import dagger.Provides;

@ActivityScope
@Module
public class BusinessOrderDetailModule {

    /**
     * Fixed at construction; provideView never replaces it.
     */
    private OrderDetailContract.OrderDetailView view;

    public BusinessOrderDetailModule(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.OrderDetailView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.OrderDetailModel provideModel(BusinessOrderDetailModel model) {
        return model;
    }
}

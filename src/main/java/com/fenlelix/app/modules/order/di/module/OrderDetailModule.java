/*
 * Hands out the view given by the screen as the detail view contract. provideModel binds the
 * injected OrderModel as the detail model contract, so OrderModel must implement it.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.order.contract.OrderDetailContract;
import com.fenlelix.app.modules.order.model.OrderModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the OrderDetailActivity view and the order model for one OrderDetailActivity.
 */
@ActivityScope
@Module
public class OrderDetailModule {

    private OrderDetailContract.View view;

    /**
     * The view is stored as given; a null view fails only when it is provided.
     */
    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.Model provideModel(OrderModel model) {
        return model;
    }
}

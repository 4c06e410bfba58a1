/*
 * Holds the list screen's view and binds the shared OrderModel as its model contract, both in
 * FragmentScope, so one list fragment's graph hands its presenter the same view and model.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.core.di.scope.FragmentScope;
import com.fenlelix.app.modules.order.contract.OrderListContract;
import com.fenlelix.app.modules.order.model.OrderModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the OrderListFragment view and the order model for one OrderListFragment.
 */
@FragmentScope
@Module
public class OrderListModule {

    /**
     * Set once by the constructor; provideView returns it unchanged.
     */
    private OrderListContract.View view;

    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OrderListContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    OrderListContract.Model provideModel(OrderModel model) {
        return model;
    }
}

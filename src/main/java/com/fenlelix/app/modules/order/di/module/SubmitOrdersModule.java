/*
 * Holds the submit screen's view and binds OrderModel as its model contract, both in
 * ActivityScope, so one submit activity's presenter gets the same view and model.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.order.contract.OrderSubmitContract;
import com.fenlelix.app.modules.order.model.OrderModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the SubmitOrdersActivity view and the order model for one SubmitOrdersActivity.
 */
@ActivityScope
@Module
public class SubmitOrdersModule {

    /**
     * Set once by the constructor and returned as is by provideView.
     */
    private OrderSubmitContract.View view;

    public SubmitOrdersModule(OrderSubmitContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderSubmitContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OrderSubmitContract.Model provideModel(OrderModel model) {
        return model;
    }
}

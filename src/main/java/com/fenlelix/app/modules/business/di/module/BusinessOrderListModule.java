/*
 * Binds the order-list screen for one activity scope: the constructor's view is returned as
 * OrderListView, and an injected BusinessOrderListModel is exposed as OrderListModel.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.contract.OrderListContract;
import com.fenlelix.app.modules.business.model.BusinessOrderListModel;

import dagger.Module;
import dagger.Provides;

@ActivityScope
@Module
public class BusinessOrderListModule {

    private OrderListContract.OrderListView view;

    /**
     * The view must be given here; provideView only returns this stored reference.
     */
    public BusinessOrderListModule(OrderListContract.OrderListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderListContract.OrderListView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OrderListContract.OrderListModel provideModel(BusinessOrderListModel model) {
        return model;
    }
}

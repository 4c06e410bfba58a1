/*
 * Fragment-scoped Dagger component of the order list. It depends on AppComponent, takes
 * OrderListModule, and injects an OrderListFragment.
 */
package com.fenlelix.app.modules.order.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.FragmentScope;
import com.fenlelix.app.modules.order.di.module.OrderListModule;
import com.fenlelix.app.modules.order.ui.fragment.OrderListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {

    void inject(OrderListFragment target);
}

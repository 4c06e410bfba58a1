/*
 * Activity-scoped Dagger component of the order detail screen. It depends on AppComponent, takes
 * OrderDetailModule, and injects an OrderDetailActivity.
 */
package com.fenlelix.app.modules.order.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.order.di.module.OrderDetailModule;
import com.fenlelix.app.modules.order.ui.activity.OrderDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {

    void inject(OrderDetailActivity target);
}

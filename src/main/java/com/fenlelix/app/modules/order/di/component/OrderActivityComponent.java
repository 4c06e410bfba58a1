/*
 * Activity-scoped Dagger component of the submit screen. It depends on AppComponent for app-wide
 * objects, takes SubmitOrdersModule, and fills in a SubmitOrdersActivity.
 */
package com.fenlelix.app.modules.order.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.order.di.module.SubmitOrdersModule;
import com.fenlelix.app.modules.order.ui.activity.SubmitOrdersActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SubmitOrdersModule.class)
public interface OrderActivityComponent {

    void inject(SubmitOrdersActivity target);
}

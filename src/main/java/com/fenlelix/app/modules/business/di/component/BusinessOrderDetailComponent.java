/*
 * Dagger component for BusinessOrderDetailActivity under ActivityScope; its bindings come from
 * BusinessOrderDetailModule plus whatever the AppComponent dependency exposes, and inject sets the
 * activity's injected members.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.di.module.BusinessOrderDetailModule;
import com.fenlelix.app.modules.business.ui.activity.BusinessOrderDetailActivity;

import dagger.Component;

/**
 * Description: 店家订单详情
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = BusinessOrderDetailModule.class)
public interface BusinessOrderDetailComponent {
    void inject(BusinessOrderDetailActivity activity);
}

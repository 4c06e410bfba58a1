/*
 * Dagger component for BusinessFinanceActivity under ActivityScope; it draws bindings from
 * BusinessFinanceModule and from the AppComponent it depends on, and inject fills the activity's
 * injected members.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.di.module.BusinessFinanceModule;
import com.fenlelix.app.modules.business.ui.activity.BusinessFinanceActivity;

import dagger.Component;

/**
 * Description: 店家财务
 */
@ActivityScope
@Component(modules = BusinessFinanceModule.class,dependencies = AppComponent.class)
public interface BusinessFinanceComponent {

    void inject(BusinessFinanceActivity activity);
}

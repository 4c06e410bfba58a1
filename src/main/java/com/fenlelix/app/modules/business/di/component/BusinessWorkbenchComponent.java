/*
 * Dagger component for BusinessWorkbenchActivity under ActivityScope, combining
 * BusinessWorkbenchModule with the AppComponent dependency; DaggerBusinessWorkbenchComponent shows
 * this module binding the CheckCodeContract model and view.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.di.module.BusinessWorkbenchModule;
import com.fenlelix.app.modules.business.ui.activity.BusinessWorkbenchActivity;

import dagger.Component;

/**
 * Description: 店家工作台
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = BusinessWorkbenchModule.class)
public interface BusinessWorkbenchComponent {

    void inject(BusinessWorkbenchActivity activity);
}

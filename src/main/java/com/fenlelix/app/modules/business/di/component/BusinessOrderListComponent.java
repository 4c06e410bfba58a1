/*
 * Dagger component whose inject target is BusinessOrderListFragment; it carries ActivityScope,
 * takes bindings from BusinessOrderListModule and the AppComponent dependency, and inject fills
 * the fragment's members.
 */
package com.fenlelix.app.modules.business.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.di.module.BusinessOrderListModule;
import com.fenlelix.app.modules.business.ui.fragment.BusinessOrderListFragment;

import dagger.Component;

/**
 * Description: 店家订单列表
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = BusinessOrderListModule.class )
public interface BusinessOrderListComponent {

    void inject(BusinessOrderListFragment fragment);

}

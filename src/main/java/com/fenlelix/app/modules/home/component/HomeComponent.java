/*
 * Declares a fragment-scoped Dagger component over HomeModule and the bindings AppComponent
 * exposes; its one method injects a HomeFragment's members.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.FragmentScope;
import com.fenlelix.app.modules.home.di.provider.HomeModule;
import com.fenlelix.app.modules.home.ui.fragment.HomeFragment;

import dagger.Component;

/**
 * Description: 首页
 */
@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {

    void inject(HomeFragment fragment);
}

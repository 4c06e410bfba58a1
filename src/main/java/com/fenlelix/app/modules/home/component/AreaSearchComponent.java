/*
 * Declares an activity-scoped Dagger component that draws on AreaSearchModule and on what
 * AppComponent exposes, and fills an AreaSearchActivity's injected members.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.di.provider.AreaSearchModule;
import com.fenlelix.app.modules.home.ui.activity.AreaSearchActivity;

import dagger.Component;

/**
 * Description: 搜索地区
 */
@ActivityScope
@Component(modules = AreaSearchModule.class, dependencies = AppComponent.class)
public interface AreaSearchComponent {

    void inject(AreaSearchActivity activity);
}

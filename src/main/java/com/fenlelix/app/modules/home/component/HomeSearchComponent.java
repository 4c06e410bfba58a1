/*
 * Declares an activity-scoped Dagger component over HomeSearchModule and what AppComponent
 * exposes; its single method injects a HomeSearchActivity.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.di.provider.HomeSearchModule;
import com.fenlelix.app.modules.home.ui.activity.HomeSearchActivity;

import dagger.Component;

/**
 * Description: 搜索
 */
@ActivityScope
@Component(modules = HomeSearchModule.class, dependencies = AppComponent.class)
public interface HomeSearchComponent {

    void inject(HomeSearchActivity activity);
}

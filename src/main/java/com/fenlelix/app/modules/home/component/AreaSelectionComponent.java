/*
 * Declares an activity-scoped Dagger component built from AreaSelectionModule plus the bindings
 * AppComponent exposes; its one method injects an AreaSelectionActivity's members.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.di.provider.AreaSelectionModule;
import com.fenlelix.app.modules.home.ui.activity.AreaSelectionActivity;

import dagger.Component;

/**
 * Description: 选择地区
 */
@ActivityScope
@Component(modules = AreaSelectionModule.class, dependencies = AppComponent.class)
public interface AreaSelectionComponent {

    void inject(AreaSelectionActivity activity);
}

/*
 * Declares an activity-scoped Dagger component combining RouteDetailsModule with AppComponent's
 * exposed bindings; its only method injects a RouteDetailsActivity's members.
 */
package com.fenlelix.app.modules.home.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.di.provider.RouteDetailsModule;
import com.fenlelix.app.modules.home.ui.activity.RouteDetailsActivity;

import dagger.Component;

/**
 * Description: 路线详情
 */
@ActivityScope
@Component(modules = RouteDetailsModule.class, dependencies = AppComponent.class)
public interface RouteDetailsComponent {

    void inject(RouteDetailsActivity activity);
}

/*
 * Declares the activity-scoped Dagger component that injects MainActivity, using MainModule plus
 * what AppComponent exposes.
 */
package com.fenlelix.app.modules.welcome.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.welcome.di.module.MainModule;
import com.fenlelix.app.modules.welcome.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(MainActivity mainActivity);


}

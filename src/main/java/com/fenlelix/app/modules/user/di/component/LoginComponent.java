package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.di.module.LoginModule;
import com.fenlelix.app.modules.user.ui.dialog.UserLoginDialog;

import dagger.Component;

/**
 * Activity-scoped component over AppComponent and LoginModule. Callers start from {@link #builder()},
 * which hands out the generated builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(UserLoginDialog target);

    static DaggerLoginComponent.Builder builder() {
        return DaggerLoginComponent.builder();
    }
}

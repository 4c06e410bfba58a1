/*
 * Keeps the view passed at construction and exposes it, with a LoginModel, under the LoginContract
 * interfaces.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.LoginContract;
import com.fenlelix.app.modules.user.model.LoginModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the LoginContract view and model for one activity scope.
 */
@ActivityScope
@Module
public class LoginModule {

    private LoginContract.LoginView view;

    /**
     * A null view is accepted here; it surfaces only when a factory null-checks provideView.
     */
    public LoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.LoginView provideView() {
        return view;
    }

    /**
     * Package-private pass-through, reachable from this package's factory classes; it binds
     * LoginModel to the contract type.
     */
    @ActivityScope
    @Provides
    LoginContract.LoginModel provideModel(LoginModel model) {
        return model;
    }
}

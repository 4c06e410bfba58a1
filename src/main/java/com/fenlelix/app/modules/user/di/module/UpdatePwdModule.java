/*
 * Dagger module that wires the password screen to the register contract. Its view is the one
 * passed to the constructor. Its model is RegisterModel, which also covers registration and
 * sending the code.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.RegisterContract;
import com.fenlelix.app.modules.user.model.RegisterModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the password screen's view and model.
 */
@Module
public class UpdatePwdModule {

    /**
     * Set only by the constructor and returned by provideView.
     */
    private RegisterContract.RegisterView view;

    public UpdatePwdModule(RegisterContract.RegisterView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public RegisterContract.RegisterView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public RegisterContract.RegisterModel provideModel(RegisterModel model) {
        return model;
    }
}

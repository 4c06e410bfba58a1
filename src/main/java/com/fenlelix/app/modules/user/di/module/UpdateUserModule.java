/*
 * Dagger module for the profile edit screen. It returns the UpdateUserContract view given to its
 * constructor and binds UpdateUserModel as the contract's model, both in activity scope.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.UpdateUserContract;
import com.fenlelix.app.modules.user.model.UpdateUserModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the profile edit screen's view and model.
 */
@Module
public class UpdateUserModule {

    /**
     * Set only by the constructor and returned by provideView.
     */
    private UpdateUserContract.UpdateUserView view;

    public UpdateUserModule(UpdateUserContract.UpdateUserView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public UpdateUserContract.UpdateUserView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public UpdateUserContract.UpdateUserModel provideModel(UpdateUserModel model) {
        return model;
    }
}

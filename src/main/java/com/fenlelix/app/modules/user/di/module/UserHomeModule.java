/*
 * Dagger module for the user home screen. It returns the UserHomeContract view given to its
 * constructor and binds UserHomeModel as the contract's model, both in activity scope.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.UserHomeContract;
import com.fenlelix.app.modules.user.model.UserHomeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the user home screen's view and model.
 */
@Module
public class UserHomeModule {

    /**
     * Set only by the constructor and returned by provideView.
     */
    private UserHomeContract.UserHomeView view;

    public UserHomeModule(UserHomeContract.UserHomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public UserHomeContract.UserHomeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public UserHomeContract.UserHomeModel provideModel(UserHomeModel model) {
        return model;
    }
}

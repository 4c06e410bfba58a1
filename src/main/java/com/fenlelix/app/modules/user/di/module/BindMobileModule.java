/*
 * Keeps the view given at construction and exposes it, with a BindMobileModel, under the
 * BindMobileContract interfaces.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.BindMobileContract;
import com.fenlelix.app.modules.user.model.BindMobileModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the BindMobileContract view and model for one activity scope.
 */
@ActivityScope
@Module
public class BindMobileModule {

    private BindMobileContract.BindMobileView view;

    /**
     * A null view is accepted here and only detected when a factory null-checks provideView's
     * result.
     */
    public BindMobileModule(BindMobileContract.BindMobileView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindMobileContract.BindMobileView provideView() {
        return view;
    }

    /**
     * Package-private and a pure pass-through, so only code in this package, such as the factories
     * beside it, can call it.
     */
    @ActivityScope
    @Provides
    BindMobileContract.BindMobileModel provideModel(BindMobileModel model) {
        return model;
    }
}

/*
 * Holds the view passed in at construction and exposes it, along with a CloseAccountModel, under
 * the CloseAccountContract interfaces.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.CloseAccountContract;
import com.fenlelix.app.modules.user.model.CloseAccountModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the cancellation screen's view and model.
 */
@Module
public class ApplicationForCancellationModule {

    private CloseAccountContract.CloseAccountView view;

    /**
     * A null view is not rejected here.
     */
    public ApplicationForCancellationModule(CloseAccountContract.CloseAccountView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CloseAccountContract.CloseAccountView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CloseAccountContract.CloseAccountModel provideModel(CloseAccountModel model) {
        return model;
    }
}

/*
 * Holds the view given at construction and exposes it, with a FeedbackModel, under the
 * FeedbackContract interfaces.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.FeedbackContract;
import com.fenlelix.app.modules.user.model.FeedbackModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the feedback screen's view and model.
 */
@Module
public class FeedbackModule {

    private FeedbackContract.FeedbackView view;

    public FeedbackModule(FeedbackContract.FeedbackView view) {
        this.view = view;
    }

    /**
     * Public because FeedbackComponent, in another package, calls it directly.
     */
    @ActivityScope
    @Provides
    public FeedbackContract.FeedbackView provideView() {
        return view;
    }

    /**
     * A pass-through that binds FeedbackModel to the contract type. It is public for the same
     * reason as provideView.
     */
    @ActivityScope
    @Provides
    public FeedbackContract.FeedbackModel provideModel(FeedbackModel model) {
        return model;
    }
}

/*
 * Dagger module for the settings screen, built on the WeChat-binding contract. It returns the view
 * given to its constructor and binds BindWxModel as that contract's model, both in activity scope.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.BindWxContract;
import com.fenlelix.app.modules.user.model.BindWxModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the settings screen's view and model.
 */
@Module
public class SettingModule {

    /**
     * Set only by the constructor and returned by provideView.
     */
    private BindWxContract.BindWxView view;

    public SettingModule(BindWxContract.BindWxView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public BindWxContract.BindWxView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public BindWxContract.BindWxModel provideModel(BindWxModel model) {
        return model;
    }
}

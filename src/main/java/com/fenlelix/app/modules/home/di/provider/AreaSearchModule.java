/*
 * Exposes two ActivityScope bindings. One is the AreaListContract.AreaListView handed to the
 * constructor. The other is an injected AreaSearchModel typed as AreaListContract.AreaListModel.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.contract.AreaListContract;
import com.fenlelix.app.modules.home.model.AreaSearchModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AreaSearchModule {

    /**
     * Set only by the constructor and returned unchanged by provideView, so a null passed in here
     * only fails later, in the view factory's null check.
     */
    private AreaListContract.AreaListView view;

    public AreaSearchModule(AreaListContract.AreaListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AreaListContract.AreaListView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AreaListContract.AreaListModel provideModel(AreaSearchModel model) {
        return model;
    }
}

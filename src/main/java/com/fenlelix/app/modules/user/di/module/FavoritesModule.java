/*
 * Holds the view given at construction and exposes it, with a FavoriteModel, under the
 * FavoriteContract interfaces.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.user.contract.FavoriteContract;
import com.fenlelix.app.modules.user.model.FavoriteModel;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the favourites screen's view and model.
 */
@Module
public class FavoritesModule {

    private FavoriteContract.FavoriteView view;

    public FavoritesModule(FavoriteContract.FavoriteView view) {
        this.view = view;
    }

    /**
     * Public because FavoritesComponent, in the di.component package, calls it directly.
     */
    @ActivityScope
    @Provides
    public FavoriteContract.FavoriteView provideView() {
        return view;
    }

    /**
     * Returns its argument, so it only binds FavoriteModel to the contract type; it is public for
     * the same reason as provideView.
     */
    @ActivityScope
    @Provides
    public FavoriteContract.FavoriteModel provideModel(FavoriteModel model) {
        return model;
    }
}

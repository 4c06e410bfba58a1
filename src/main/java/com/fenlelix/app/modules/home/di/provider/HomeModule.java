package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.core.di.scope.FragmentScope;
import com.fenlelix.app.modules.home.contract.HomeContract;
import com.fenlelix.app.modules.home.model.HomeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the home view and HomeModel as HomeContract.HomeModel with fragment scope, unlike the
 * activity-scoped modules beside it.
 */
@Module
public class HomeModule {

  private HomeContract.HomeView view;

  public HomeModule(HomeContract.HomeView view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  HomeContract.HomeView provideView() {
    return this.view;
  }

  @FragmentScope
  @Provides
  HomeContract.HomeModel provideModel(HomeModel model) {
    return model;
  }
}

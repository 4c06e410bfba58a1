/*
 * Dagger module for the main screen. The constructor stores the screen's view, and provideView
 * returns that same instance. provideModel takes a MainModel that Dagger builds through its
 * injected constructor and returns it as the model interface.
 */
package com.fenlelix.app.modules.welcome.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.welcome.contract.MainContract;
import com.fenlelix.app.modules.welcome.model.MainModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the main screen as MainContract.View and MainModel as MainContract.Model, activity-scoped.
 */
@Module
public class MainModule {

  private MainContract.View view;

  /**
   * The view must be non-null. The generated factory rejects a null provideView result when it is
   * called.
   */
  public MainModule(MainContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  MainContract.View provideView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  MainContract.Model provideModel(MainModel model) {
    return model;
  }
}

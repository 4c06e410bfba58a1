/*
 * Registers ActivityScope bindings for the result contract. These are the
 * AreaResultContract.AreaResultView given at construction and an injected AreaSelectionModel bound
 * to the AreaResultContract.AreaResultModel interface.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.home.contract.AreaResultContract;
import com.fenlelix.app.modules.home.model.AreaSelectionModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AreaSelectionModule {

  /**
   * Written once in the constructor; provideView hands back this same reference, so every consumer
   * of the view binding shares it.
   */
  private AreaResultContract.AreaResultView view;

  public AreaSelectionModule(AreaResultContract.AreaResultView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  AreaResultContract.AreaResultView provideView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  AreaResultContract.AreaResultModel provideModel(AreaSelectionModel model) {
    return model;
  }
}

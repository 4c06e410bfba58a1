/*
 * Supplies AreaSelectionPresenter instances to Dagger, using the AreaResultContract model and view
 * providers rather than the area-list contract. The providers are held unchanged for the factory's
 * lifetime, and get() is the only place that reads them.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.modules.home.contract.AreaResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaSelectionPresenterFactory implements Factory<AreaSelectionPresenter> {
  private final Provider<AreaResultContract.AreaResultModel> modelProvider;

  private final Provider<AreaResultContract.AreaResultView> viewProvider;

  public AreaSelectionPresenterFactory(Provider<AreaResultContract.AreaResultModel> modelProvider,
      Provider<AreaResultContract.AreaResultView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AreaSelectionPresenter get() {
    // A new presenter is built on every call, and no instance is cached here. Any sharing of the
    // model or view comes from the bindings behind the two providers.
    return new AreaSelectionPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same two providers.
   */
  public static AreaSelectionPresenterFactory create(
      Provider<AreaResultContract.AreaResultModel> modelProvider,
      Provider<AreaResultContract.AreaResultView> viewProvider) {
    return new AreaSelectionPresenterFactory(modelProvider, viewProvider);
  }
}

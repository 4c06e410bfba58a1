/*
 * Builds HomeSearchPresenter objects for Dagger from a ProductListContract model provider and view
 * provider. Because get() reads both providers on every call, each presenter receives whatever
 * those providers currently supply.
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.modules.home.contract.ProductListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSearchPresenterFactory implements Factory<HomeSearchPresenter> {
  private final Provider<ProductListContract.ProductListModel> modelProvider;

  private final Provider<ProductListContract.ProductListView> viewProvider;

  public HomeSearchPresenterFactory(
      Provider<ProductListContract.ProductListModel> modelProvider,
      Provider<ProductListContract.ProductListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomeSearchPresenter get() {
    // Nothing is cached: every call constructs a new presenter. The model is passed before the
    // view, matching the presenter constructor's argument order.
    return new HomeSearchPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same two providers.
   */
  public static HomeSearchPresenterFactory create(
      Provider<ProductListContract.ProductListModel> modelProvider,
      Provider<ProductListContract.ProductListView> viewProvider) {
    return new HomeSearchPresenterFactory(modelProvider, viewProvider);
  }
}

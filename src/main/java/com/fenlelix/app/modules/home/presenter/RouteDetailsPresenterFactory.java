/*
 * Supplies RouteDetailsPresenter instances to Dagger by calling its @Inject constructor with
 * values from a ProductDetailContract model provider and view provider. The providers are stored
 * as final fields and read only inside get().
 */
package com.fenlelix.app.modules.home.presenter;

import com.fenlelix.app.modules.home.contract.ProductDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailsPresenterFactory implements Factory<RouteDetailsPresenter> {
  private final Provider<ProductDetailContract.ProductDetailModel> modelProvider;

  private final Provider<ProductDetailContract.ProductDetailView> viewProvider;

  public RouteDetailsPresenterFactory(
      Provider<ProductDetailContract.ProductDetailModel> modelProvider,
      Provider<ProductDetailContract.ProductDetailView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RouteDetailsPresenter get() {
    // Each call builds a new presenter and asks both providers again. Any reuse of the model or
    // view depends on their bindings, not on this factory.
    return new RouteDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps the same two providers.
   */
  public static RouteDetailsPresenterFactory create(
      Provider<ProductDetailContract.ProductDetailModel> modelProvider,
      Provider<ProductDetailContract.ProductDetailView> viewProvider) {
    return new RouteDetailsPresenterFactory(modelProvider, viewProvider);
  }
}

/*
 * Supplies the ProductListContract.ProductListView binding by reading the view stored in
 * HomeSearchModule through provideView and rejecting null. The static create and proxyProvideView
 * give the same result through static entry points.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.ProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeSearchViewProviderFactory implements Factory<ProductListContract.ProductListView> {
  private final HomeSearchModule module;

  public HomeSearchViewProviderFactory(HomeSearchModule module) {
    this.module = module;
  }

  @Override
  public ProductListContract.ProductListView get() {
    // Fails with a NullPointerException carrying this message when the module holds a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeSearchViewProviderFactory create(HomeSearchModule module) {
    return new HomeSearchViewProviderFactory(module);
  }

  public static ProductListContract.ProductListView proxyProvideView(HomeSearchModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

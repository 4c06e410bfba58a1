/*
 * Supplies the ProductDetailContract.ProductDetailView binding by asking
 * RouteDetailsModule.provideView for the stored view and rejecting null. The static create and
 * proxyProvideView produce the same result without an existing factory instance.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.ProductDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteDetailsViewProviderFactory implements Factory<ProductDetailContract.ProductDetailView> {
  private final RouteDetailsModule module;

  public RouteDetailsViewProviderFactory(RouteDetailsModule module) {
    this.module = module;
  }

  @Override
  public ProductDetailContract.ProductDetailView get() {
    // If the module's view is null, this throws a NullPointerException with this message instead
    // of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouteDetailsViewProviderFactory create(RouteDetailsModule module) {
    return new RouteDetailsViewProviderFactory(module);
  }

  public static ProductDetailContract.ProductDetailView proxyProvideView(RouteDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

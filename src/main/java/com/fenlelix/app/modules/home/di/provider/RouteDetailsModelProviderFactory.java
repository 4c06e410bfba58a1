/*
 * Supplies the ProductDetailContract.ProductDetailModel binding from a RouteDetailsModel. get
 * pulls the model from modelProvider, passes it to RouteDetailsModule.provideModel and throws if
 * the result is null. create builds the factory from its two inputs, while proxyProvideModel runs
 * the module call and null check on a model the caller already has.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.ProductDetailContract;
import com.fenlelix.app.modules.home.model.RouteDetailsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteDetailsModelProviderFactory implements Factory<ProductDetailContract.ProductDetailModel> {
  private final RouteDetailsModule module;

  private final Provider<RouteDetailsModel> modelProvider;

  public RouteDetailsModelProviderFactory(RouteDetailsModule module, Provider<RouteDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductDetailContract.ProductDetailModel get() {
    // The module returns the model unchanged, so the check fails only when modelProvider itself
    // returns null, and each get asks that provider again.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouteDetailsModelProviderFactory create(RouteDetailsModule module,
      Provider<RouteDetailsModel> modelProvider) {
    return new RouteDetailsModelProviderFactory(module, modelProvider);
  }

  public static ProductDetailContract.ProductDetailModel proxyProvideModel(RouteDetailsModule instance,
      RouteDetailsModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the ProductListContract.ProductListModel binding from a HomeSearchModel. get fetches
 * the model from modelProvider, routes it through HomeSearchModule.provideModel and throws on
 * null. create wraps the module and provider in a new factory, and proxyProvideModel performs the
 * module call and check on a model already in hand.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.ProductListContract;
import com.fenlelix.app.modules.home.model.HomeSearchModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeSearchModelProviderFactory implements Factory<ProductListContract.ProductListModel> {
  private final HomeSearchModule module;

  private final Provider<HomeSearchModel> modelProvider;

  public HomeSearchModelProviderFactory(HomeSearchModule module, Provider<HomeSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductListContract.ProductListModel get() {
    // provideModel returns its argument unchanged, so the null check here guards against
    // modelProvider yielding null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeSearchModelProviderFactory create(HomeSearchModule module,
      Provider<HomeSearchModel> modelProvider) {
    return new HomeSearchModelProviderFactory(module, modelProvider);
  }

  public static ProductListContract.ProductListModel proxyProvideModel(HomeSearchModule instance,
      HomeSearchModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

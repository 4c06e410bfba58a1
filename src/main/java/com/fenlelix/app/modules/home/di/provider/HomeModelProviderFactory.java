/*
 * Each request to get goes to modelProvider again before HomeModule.provideModel runs, and
 * Preconditions.checkNotNull turns a null result into a NullPointerException. The static create
 * only pairs a module with a provider, and proxyProvideModel skips the provider by taking a ready
 * HomeModel. In HomeModule this binding is FragmentScope rather than ActivityScope.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.HomeContract;
import com.fenlelix.app.modules.home.model.HomeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the HomeContract.HomeModel by taking a HomeModel from modelProvider and passing it
 * through the module.
 */
public final class HomeModelProviderFactory implements Factory<HomeContract.HomeModel> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModelProviderFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.HomeModel get() {
    // The module passes the model straight through, so a null here can only come from
    // modelProvider.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModelProviderFactory create(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return new HomeModelProviderFactory(module, modelProvider);
  }

  /**
   * Same module call and null check as get, but the caller supplies the HomeModel directly.
   */
  public static HomeContract.HomeModel proxyProvideModel(HomeModule instance, HomeModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

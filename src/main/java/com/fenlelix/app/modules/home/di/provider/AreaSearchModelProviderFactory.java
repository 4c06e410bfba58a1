/*
 * Supplies the AreaListContract.AreaListModel binding. get takes an AreaSearchModel from
 * modelProvider, passes it through AreaSearchModule.provideModel and throws if the result is null.
 * create only wraps both inputs in a new factory, while proxyProvideModel runs the same module
 * call and null check on a model the caller already holds.
 */
package com.fenlelix.app.modules.home.di.provider;

import com.fenlelix.app.modules.home.contract.AreaListContract;
import com.fenlelix.app.modules.home.model.AreaSearchModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaSearchModelProviderFactory implements Factory<AreaListContract.AreaListModel> {
  private final AreaSearchModule module;

  private final Provider<AreaSearchModel> modelProvider;

  public AreaSearchModelProviderFactory(AreaSearchModule module, Provider<AreaSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AreaListContract.AreaListModel get() {
    // modelProvider.get() runs on every call, so whether each call sees the same model depends on
    // that provider and not on this factory.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaSearchModelProviderFactory create(AreaSearchModule module, Provider<AreaSearchModel> modelProvider) {
    return new AreaSearchModelProviderFactory(module, modelProvider);
  }

  public static AreaListContract.AreaListModel proxyProvideModel(AreaSearchModule instance, AreaSearchModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

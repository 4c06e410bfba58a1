/*
 * Dagger factory behind MainModule.provideModel. On each get it asks modelProvider for a
 * MainModel, passes it through the module and checks the result.
 */
package com.fenlelix.app.modules.welcome.di.module;

import com.fenlelix.app.modules.welcome.contract.MainContract;
import com.fenlelix.app.modules.welcome.model.MainModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for MainModule's provideModel: a MainModel from modelProvider, passed through
 * the module.
 */
public final class MainModule_ProvideModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  /**
   * Whether get returns a new or a shared MainModel depends on how this provider was wrapped when
   * it was created.
   */
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideModelFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideModelFactory(module, modelProvider);
  }
}

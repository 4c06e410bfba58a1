/*
 * Supplies the BindMobileContract.BindMobileModel binding. Each get() asks the provider for a
 * BindMobileModel and runs it through the module's provideModel. The static provideModel does the
 * same work for a caller that already has both objects, and create is shorthand for the
 * constructor.
 */
package com.fenlelix.app.modules.user.di.module;

import com.fenlelix.app.modules.user.contract.BindMobileContract;
import com.fenlelix.app.modules.user.model.BindMobileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the model contract by passing BindMobileModel through BindMobileModule.provideModel.
 */
public final class BindMobileModule_ProvideModelFactory implements Factory<BindMobileContract.BindMobileModel> {
  private final BindMobileModule module;

  /**
   * Queried on every get(). Whether that returns a new or a shared model depends on the provider
   * passed in.
   */
  private final Provider<BindMobileModel> modelProvider;

  public BindMobileModule_ProvideModelFactory(BindMobileModule module, Provider<BindMobileModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindMobileContract.BindMobileModel get() {
    return provideModel(module, modelProvider.get());
  }

  public static BindMobileModule_ProvideModelFactory create(BindMobileModule module, Provider<BindMobileModel> modelProvider) {
    return new BindMobileModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the message when the module returns null. Because the module
   * returns its argument, that happens only when the model passed in is null.
   */
  public static BindMobileContract.BindMobileModel provideModel(BindMobileModule instance, BindMobileModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

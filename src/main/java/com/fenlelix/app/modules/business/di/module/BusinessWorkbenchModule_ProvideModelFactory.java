/*
 * Supplies CheckCodeModel to the injector: get obtains a BusinessWorkbenchModel from
 * modelProvider, passes it to the module's provideModel and throws if the result is null. create
 * and the static provideModel give the same construction and checked call without an existing
 * factory.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.CheckCodeContract;
import com.fenlelix.app.modules.business.model.BusinessWorkbenchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessWorkbenchModule_ProvideModelFactory
    implements Factory<CheckCodeContract.CheckCodeModel> {
  private final BusinessWorkbenchModule module;

  /**
   * Asked for a value on every get; whether the model is shared depends on how this provider is
   * bound.
   */
  private final Provider<BusinessWorkbenchModel> modelProvider;

  public BusinessWorkbenchModule_ProvideModelFactory(
      BusinessWorkbenchModule module, Provider<BusinessWorkbenchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckCodeContract.CheckCodeModel get() {
    return provideModel(module, modelProvider.get());
  }

  public static BusinessWorkbenchModule_ProvideModelFactory create(
      BusinessWorkbenchModule module, Provider<BusinessWorkbenchModel> modelProvider) {
    return new BusinessWorkbenchModule_ProvideModelFactory(module, modelProvider);
  }

  public static CheckCodeContract.CheckCodeModel provideModel(
      BusinessWorkbenchModule instance, BusinessWorkbenchModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

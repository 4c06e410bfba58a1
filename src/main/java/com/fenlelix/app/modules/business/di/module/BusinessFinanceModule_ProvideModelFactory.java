/*
 * Supplies OfficeFinanceModel to the injector: get pulls a BusinessFinanceModel from its provider,
 * passes it through the module's provideModel and rejects a null result. The static create and
 * provideModel let callers build the factory, or run the same checked call, without an existing
 * instance.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;
import com.fenlelix.app.modules.business.model.BusinessFinanceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessFinanceModule_ProvideModelFactory
    implements Factory<OfficeFinanceContract.OfficeFinanceModel> {
  private final BusinessFinanceModule module;

  private final Provider<BusinessFinanceModel> modelProvider;

  public BusinessFinanceModule_ProvideModelFactory(
      BusinessFinanceModule module, Provider<BusinessFinanceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OfficeFinanceContract.OfficeFinanceModel get() {
    // The provider is asked again on every call, so whether the same model comes back depends on
    // how modelProvider is bound.
    return provideModel(module, modelProvider.get());
  }

  public static BusinessFinanceModule_ProvideModelFactory create(
      BusinessFinanceModule module, Provider<BusinessFinanceModel> modelProvider) {
    return new BusinessFinanceModule_ProvideModelFactory(module, modelProvider);
  }

  public static OfficeFinanceContract.OfficeFinanceModel provideModel(
      BusinessFinanceModule instance, BusinessFinanceModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies OrderDetailModel to the injector: each get asks modelProvider for a
 * BusinessOrderDetailModel, hands it to the module's provideModel and fails on null. create and
 * the static provideModel expose the same construction and check without going through get.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.OrderDetailContract;
import com.fenlelix.app.modules.business.model.BusinessOrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessOrderDetailModule_ProvideModelFactory
    implements Factory<OrderDetailContract.OrderDetailModel> {
  private final BusinessOrderDetailModule module;

  /**
   * Source of the concrete model; it is queried once per get, so instance sharing is decided by
   * this provider's binding.
   */
  private final Provider<BusinessOrderDetailModel> modelProvider;

  public BusinessOrderDetailModule_ProvideModelFactory(
      BusinessOrderDetailModule module, Provider<BusinessOrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.OrderDetailModel get() {
    return provideModel(module, modelProvider.get());
  }

  public static BusinessOrderDetailModule_ProvideModelFactory create(
      BusinessOrderDetailModule module, Provider<BusinessOrderDetailModel> modelProvider) {
    return new BusinessOrderDetailModule_ProvideModelFactory(module, modelProvider);
  }

  public static OrderDetailContract.OrderDetailModel provideModel(
      BusinessOrderDetailModule instance, BusinessOrderDetailModel model) {
    // Throws NullPointerException carrying this message when provideModel returns null.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies OrderListModel to the injector: get takes a BusinessOrderListModel from modelProvider,
 * routes it through the module's provideModel and rejects null. The static create builds the
 * factory, and the static provideModel performs the call and null check for callers without an
 * instance.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.OrderListContract;
import com.fenlelix.app.modules.business.model.BusinessOrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessOrderListModule_ProvideModelFactory
    implements Factory<OrderListContract.OrderListModel> {
  private final BusinessOrderListModule module;

  private final Provider<BusinessOrderListModel> modelProvider;

  public BusinessOrderListModule_ProvideModelFactory(
      BusinessOrderListModule module, Provider<BusinessOrderListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.OrderListModel get() {
    // The model is fetched from the provider before provideModel runs, so any failure while
    // creating it surfaces from get.
    return provideModel(module, modelProvider.get());
  }

  public static BusinessOrderListModule_ProvideModelFactory create(
      BusinessOrderListModule module, Provider<BusinessOrderListModel> modelProvider) {
    return new BusinessOrderListModule_ProvideModelFactory(module, modelProvider);
  }

  public static OrderListContract.OrderListModel provideModel(
      BusinessOrderListModule instance, BusinessOrderListModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

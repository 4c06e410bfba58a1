/*
 * Dagger factory for the list screen's model contract. get pulls an OrderModel from modelProvider
 * and runs it through the module's provideModel, which returns it as the contract type.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.modules.order.contract.OrderListContract;
import com.fenlelix.app.modules.order.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the model contract by passing a model from modelProvider through
 * OrderListModule.provideModel.
 */
public final class OrderListModule_ProvideModelFactory implements Factory<OrderListContract.Model> {
  private final OrderListModule module;

  private final Provider<OrderModel> modelProvider;

  public OrderListModule_ProvideModelFactory(OrderListModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.Model get() {
    return provideModel(module, modelProvider.get());
  }

  public static OrderListModule_ProvideModelFactory create(OrderListModule module,
      Provider<OrderModel> modelProvider) {
    return new OrderListModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Used by get and by callers that already hold a model. A null from the module method throws
   * with the message below instead of reaching an injection site.
   */
  public static OrderListContract.Model provideModel(OrderListModule instance, OrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps OrderDetailModule.provideModel as a Dagger Factory: each get takes an OrderModel from
 * modelProvider and passes it through the module. This factory caches nothing; the component wraps
 * it in DoubleCheck to keep one model per component.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.modules.order.contract.OrderDetailContract;
import com.fenlelix.app.modules.order.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the model contract by passing a model from modelProvider through
 * OrderDetailModule.provideModel.
 */
public final class OrderDetailModule_ProvideModelFactory implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  private final Provider<OrderModel> modelProvider;

  public OrderDetailModule_ProvideModelFactory(OrderDetailModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    // modelProvider.get() runs on every call, so any reuse of the model depends on how
    // modelProvider itself is scoped.
    return provideModel(module, modelProvider.get());
  }

  public static OrderDetailModule_ProvideModelFactory create(OrderDetailModule module,
      Provider<OrderModel> modelProvider) {
    return new OrderDetailModule_ProvideModelFactory(module, modelProvider);
  }

  public static OrderDetailContract.Model provideModel(OrderDetailModule instance, OrderModel model) {
    // A null from the module method ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

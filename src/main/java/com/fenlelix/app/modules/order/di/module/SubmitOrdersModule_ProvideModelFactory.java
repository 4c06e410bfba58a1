/*
 * Dagger factory for the submit screen's model contract. get takes an OrderModel from
 * modelProvider and passes it through SubmitOrdersModule.provideModel.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.modules.order.contract.OrderSubmitContract;
import com.fenlelix.app.modules.order.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the model contract by passing a model from modelProvider through
 * SubmitOrdersModule.provideModel.
 */
public final class SubmitOrdersModule_ProvideModelFactory implements Factory<OrderSubmitContract.Model> {
  private final SubmitOrdersModule module;

  private final Provider<OrderModel> modelProvider;

  public SubmitOrdersModule_ProvideModelFactory(SubmitOrdersModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderSubmitContract.Model get() {
    // Asks modelProvider for a model on each call; whether that is a new OrderModel or a shared
    // one depends on the provider passed in.
    return provideModel(module, modelProvider.get());
  }

  public static SubmitOrdersModule_ProvideModelFactory create(SubmitOrdersModule module,
      Provider<OrderModel> modelProvider) {
    return new SubmitOrdersModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Throws with the message below if the module method returns null.
   */
  public static OrderSubmitContract.Model provideModel(SubmitOrdersModule instance, OrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies OrderDetailView by asking the held BusinessOrderDetailModule for its view on each get,
 * through the static provideView, which can also be called on its own.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessOrderDetailModule_ProvideViewFactory
    implements Factory<OrderDetailContract.OrderDetailView> {
  private final BusinessOrderDetailModule module;

  public BusinessOrderDetailModule_ProvideViewFactory(BusinessOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.OrderDetailView get() {
    return provideView(module);
  }

  public static BusinessOrderDetailModule_ProvideViewFactory create(
      BusinessOrderDetailModule module) {
    return new BusinessOrderDetailModule_ProvideViewFactory(module);
  }

  public static OrderDetailContract.OrderDetailView provideView(
      BusinessOrderDetailModule instance) {
    // A null view passed to the module's constructor surfaces here as a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

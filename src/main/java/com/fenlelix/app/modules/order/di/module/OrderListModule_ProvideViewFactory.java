/*
 * Dagger factory that reads the list view out of the OrderListModule it was built with. get calls
 * the module each time, so it returns whatever view the module was constructed with.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.modules.order.contract.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the view from the instance stored in OrderListModule.
 */
public final class OrderListModule_ProvideViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    return provideView(module);
  }

  public static OrderListModule_ProvideViewFactory create(OrderListModule module) {
    return new OrderListModule_ProvideViewFactory(module);
  }

  /**
   * A null view throws here rather than being injected.
   */
  public static OrderListContract.View provideView(OrderListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Returns the view stored in an OrderDetailModule on every get, after a null check. It creates
 * nothing itself, so every call gives back the instance the module was built with.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.modules.order.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the view from the instance stored in OrderDetailModule.
 */
public final class OrderDetailModule_ProvideViewFactory implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    return provideView(module);
  }

  public static OrderDetailModule_ProvideViewFactory create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideViewFactory(module);
  }

  public static OrderDetailContract.View provideView(OrderDetailModule instance) {
    // A module built with a null view fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

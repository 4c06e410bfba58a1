/*
 * Dagger factory that returns the submit view stored in the SubmitOrdersModule it was built with,
 * asking the module again on each get.
 */
package com.fenlelix.app.modules.order.di.module;

import com.fenlelix.app.modules.order.contract.OrderSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the view from the instance stored in SubmitOrdersModule.
 */
public final class SubmitOrdersModule_ProvideViewFactory implements Factory<OrderSubmitContract.View> {
  private final SubmitOrdersModule module;

  public SubmitOrdersModule_ProvideViewFactory(SubmitOrdersModule module) {
    this.module = module;
  }

  @Override
  public OrderSubmitContract.View get() {
    return provideView(module);
  }

  public static SubmitOrdersModule_ProvideViewFactory create(SubmitOrdersModule module) {
    return new SubmitOrdersModule_ProvideViewFactory(module);
  }

  /**
   * A null view throws here instead of being injected.
   */
  public static OrderSubmitContract.View provideView(SubmitOrdersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

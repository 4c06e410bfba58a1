/*
 * Supplies OrderListView by delegating get to the static provideView, which reads the view stored
 * in the given BusinessOrderListModule.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.modules.business.contract.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessOrderListModule_ProvideViewFactory
    implements Factory<OrderListContract.OrderListView> {
  private final BusinessOrderListModule module;

  public BusinessOrderListModule_ProvideViewFactory(BusinessOrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.OrderListView get() {
    return provideView(module);
  }

  public static BusinessOrderListModule_ProvideViewFactory create(BusinessOrderListModule module) {
    return new BusinessOrderListModule_ProvideViewFactory(module);
  }

  public static OrderListContract.OrderListView provideView(BusinessOrderListModule instance) {
    // Turns a null view into a NullPointerException with this message at injection time, instead
    // of a later failure in code that uses the view.
    return Preconditions.checkNotNull(
        instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

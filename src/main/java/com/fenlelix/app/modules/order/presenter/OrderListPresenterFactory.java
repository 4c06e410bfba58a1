/*
 * Dagger factory that builds a new OrderListPresenter on each get from the model and view its two
 * providers return at that moment; create only wraps the constructor.
 */
package com.fenlelix.app.modules.order.presenter;

import com.fenlelix.app.modules.order.contract.OrderListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrderListPresenter, holding providers for its model and view.
 */
public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final Provider<OrderListContract.Model> modelProvider;

  private final Provider<OrderListContract.View> viewProvider;

  public OrderListPresenterFactory(Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderListPresenter get() {
    return new OrderListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static OrderListPresenterFactory create(Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> viewProvider) {
    return new OrderListPresenterFactory(modelProvider, viewProvider);
  }
}

/*
 * Dagger factory that builds a new OrderDetailPresenter on each get, passing it the model and view
 * taken from the two providers at that moment. create is a static entry point that only wraps the
 * constructor.
 */
package com.fenlelix.app.modules.order.presenter;

import com.fenlelix.app.modules.order.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrderDetailPresenter, holding providers for its model and view.
 */
public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> viewProvider;

  public OrderDetailPresenterFactory(Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static OrderDetailPresenterFactory create(Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    return new OrderDetailPresenterFactory(modelProvider, viewProvider);
  }
}
